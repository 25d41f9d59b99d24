// Stand-in for the Instabug SDK's file-store operation chain (com.instabug.library:instabug-core), which no registry
// here serves: runs the folder operation, then the span operation, on a span-keyed folder.
package com.instabug.library.internal.filestore;

public class OperationScopeBuilder<D extends NamedDirectory> {
    private final DirectoryOperation directoryOperation;
    private SpanOperation spanOperation;

    public OperationScopeBuilder(DirectoryOperation directoryOperation) {
        this.directoryOperation = directoryOperation;
    }

    public OperationScopeBuilder<D> onSpan(SpanOperation operation) {
        this.spanOperation = operation;
        return this;
    }

    public void execute(D directory) {
        directoryOperation.invoke(directory);
        if (spanOperation != null) {
            spanOperation.invoke(directory);
        }
    }
}
