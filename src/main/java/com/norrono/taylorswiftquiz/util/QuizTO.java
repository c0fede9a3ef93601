/*
 * Carries a quiz's questions as one array, stored and returned without copying.
 */
package com.norrono.taylorswiftquiz.util;

public class QuizTO {
    private QuestionTO[] questions;
    
    public QuestionTO[] getQuestions() {
        return questions;
    }
    
    public void setQuestions(final QuestionTO[] questions) {
        this.questions = questions;
    }
}
