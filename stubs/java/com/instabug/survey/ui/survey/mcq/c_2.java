// Stand-in for the answer-click handler of Instabug's multiple-choice survey screen (com.instabug.library:instabug-survey),
// which no registry here serves, under its shrunk name. It keeps the answer chosen last.
package com.instabug.survey.ui.survey.mcq;

import android.view.View;

public class c_2 {
    private volatile int selectedPosition = -1;
    private volatile String selectedAnswer;

    public static void a(c_2 question, int position, String answer, View view) {
        question.selectedPosition = position;
        question.selectedAnswer = answer;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
