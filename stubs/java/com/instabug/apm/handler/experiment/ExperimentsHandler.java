// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the APM experiments kept in memory.
package com.instabug.apm.handler.experiment;

public class ExperimentsHandler {
    private final java.util.List<String> experiments = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void handleExperiment(ExperimentsHandler handler, String experiment) {
        handler.experiments.add(experiment);
    }

    public java.util.List<String> getExperiments() {
        return experiments;
    }
}
