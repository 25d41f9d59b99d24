package compat;

/** Marks an activity that hosts compat dialogs itself. */
public interface ActivityCompatHost {
}
