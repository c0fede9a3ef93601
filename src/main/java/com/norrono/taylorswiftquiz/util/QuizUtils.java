package com.norrono.taylorswiftquiz.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// This class is responsible for reading/parsing/managing the quiz content.
public class QuizUtils {
    // GLOBAL
    private static QuizTO quiz;
    /**
     * The number of questions kept after trimming. It must not exceed the number of lines in
     * quiz.csv.
     */
    private static int maxQuestions;
    private static int questionNumber = 0;
    private static int score = 0;
    
    /**
     * Order matters: shuffle before trim, so the kept prefix is a random subset. Answers are
     * shuffled last, so only the kept questions are touched.
     */
    public static void initQuiz(final Context context, final int quizLength) {
        QuizUtils.maxQuestions = quizLength;
        
        // Parse the CSV file into a quiz object
        readQuiz(context);
        
        // Shuffle the questions
        shuffleQuestions();
        
        // Pick [maxQuestions] random questions
        trimQuiz();
        
        // Shuffle the answers
        shuffleAnswers();
    }
    
    // Parse the file, build the QuizTO
    private static void readQuiz(final Context context) {
        // Reset the counters/score
        QuizUtils.questionNumber = 0;
        // Reloading the quiz always restarts the round from question 0 with score 0.
        QuizUtils.score = 0;
        
        quiz = new QuizTO();
        
        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        
        try {
            inputStream = assetManager.open("quiz.csv");
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
            String readLine;
            String[] lineSplit;
            
            AnswerTO[] answers;
            QuestionTO question;
            List<QuestionTO> questionsList= new ArrayList<QuestionTO>();
            List<AnswerTO> answersList;
            
            // Each line is "question;correct;wrong;wrong;wrong". A line with fewer than 5 fields
            // throws ArrayIndexOutOfBoundsException, which is not caught here. Fields can't
            // contain ';'.
            while ((readLine = reader.readLine()) != null) {
                lineSplit = readLine.split(";");
                
                // Build the answers list (the first answer is the correct one)
                answersList = new ArrayList<AnswerTO>();
                // Correctness travels with the answer object, so shuffling the answers later
                // doesn't lose which one is right.
                answersList.add(new AnswerTO(lineSplit[1], true));
                answersList.add(new AnswerTO(lineSplit[2], false));
                answersList.add(new AnswerTO(lineSplit[3], false));
                answersList.add(new AnswerTO(lineSplit[4], false));
                
                // Convert the List<AnswerTO> to an AnswerTO[]
                answers = answersList.toArray(new AnswerTO[answersList.size()]);
                
                // Build the QuestionTO
                question = new QuestionTO();
                question.setText(lineSplit[0]);
                question.setAnswers(answers);
                
                // Add this question to the set
                questionsList.add(question);
            }
            
            // Skipped when an IOException is thrown, and quiz then keeps null questions.
            reader.close();
            
            QuestionTO[] questions = questionsList.toArray(new QuestionTO[questionsList.size()]);
            quiz.setQuestions(questions);
        } catch (IOException ioe) {
            // TODO: handle errors
            ioe.printStackTrace();
        }
    }
    
    private static void shuffleQuestions() {
        // Convert the array to a list
        List<QuestionTO> list = new ArrayList<QuestionTO>(Arrays.asList(quiz.getQuestions()));
        // Shuffle the items in place
        Collections.shuffle(list);
        // Copy that list back to the array
        quiz.setQuestions(list.toArray(new QuestionTO[list.size()]));
    }
    
    private static void shuffleAnswers() {
        for (QuestionTO question : quiz.getQuestions()) {
            // Convert the array to a list
            List<AnswerTO> list = new ArrayList<AnswerTO>(Arrays.asList(question.getAnswers()));
            // Shuffle the items in place
            Collections.shuffle(list);
            // Copy that list back to the array
            question.setAnswers(list.toArray(new AnswerTO[list.size()]));
        }
    }
    
    // Pick a random [maxQuestions] questions from the quiz
    private static void trimQuiz() {
        // Grab the first [maxQuestions] elements from this set (already shuffled)
        quiz.setQuestions(Arrays.copyOf(quiz.getQuestions(), QuizUtils.maxQuestions));
    }
    
    /* Getters below. Keep it clean! */
    
    public static QuizTO getQuiz() {
        return QuizUtils.quiz;
    }
    
    public static int getScore() {
        return QuizUtils.score;
    }
    
    public static void incrementScore(final int increment) {
        // The increment may be any int, including zero or a negative value.
        QuizUtils.score += increment;
    }
    
    public static int getQuestionNumber() {
        return QuizUtils.questionNumber;
    }
    
    public static void incrementQuestionNumber() {
        QuizUtils.questionNumber += 1;
    }
}
