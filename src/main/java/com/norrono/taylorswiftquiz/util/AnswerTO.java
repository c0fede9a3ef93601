package com.norrono.taylorswiftquiz.util;

/**
 * One answer of a question: whether it is the correct one, and whether the player chose it.
 */
public class AnswerTO {
    private final String text;
    private final boolean correct;
    /**
     * Starts false and is the only field that changes after construction, so the player's choice
     * lives on the answer itself.
     */
    private boolean selected;
    
    public AnswerTO(final String text, final boolean correct) {
        this.text = text;
        this.correct = correct;
    }
    
    public String getText() {
        return text;
    }
    
    public boolean isCorrect() {
        return correct;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }
}
