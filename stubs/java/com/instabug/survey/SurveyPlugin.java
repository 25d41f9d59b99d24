// Stand-in for the Instabug SDK's surveys plugin (com.instabug.library:instabug-survey), which no registry here
// serves. No surveys are fetched, so none is pending.
package com.instabug.survey;

public class SurveyPlugin {
    public static void showPendingSurveys() {
    }
}
