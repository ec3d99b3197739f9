package app.span;

import runnerload.RunnerHolder;

import task.TaskRunner;

import taskpool.PooledRunner;

import tasks.Runners;

public abstract class Defaults {
    /**
     * Assigned once during class initialization and never reassigned.
     */
    public static final TaskRunner runner;

    static {
        // Reading the shared runner first makes sure its holder is initialized.
        PooledRunner shared = Runners.shared;
        runner = RunnerHolder.runner;
    }
}
