/*
 * A mutable holder for one quiz question's text and its array of answers.
 */
package com.norrono.taylorswiftquiz.util;

/**
 * One quiz question with its answers.
 */
public class QuestionTO {
    private String text;
    /**
     * The getter and setter share this array by reference, so an answer marked selected is seen
     * through every holder.
     */
    private AnswerTO[] answers;
    
    public String getText() {
        return text;
    }
    
    public void setText(final String text) {
        this.text = text;
    }
    
    public AnswerTO[] getAnswers() {
        return answers;
    }
    
    public void setAnswers(final AnswerTO[] answers) {
        this.answers = answers;
    }
}
