package androidx.fragment.app;

/**
 * The fragment library's BackStackRecord (package-private there) under its minified name: a transaction begun on
 * the given manager. e/doAddOp = add (op 1) or replace (op 2), f = replace, d = addToBackStack,
 * g = setCustomAnimations, l = remove, j/commitInternal = commit (allowing state loss when asked).
 */
public final class a_2 {
    final BackStackRecord record;

    public a_2(FragmentManager manager) {
        record = new BackStackRecord(manager);
    }

    public a_2 e(int containerViewId, Fragment fragment, String tag, int op) {
        record.doAddOp(containerViewId, fragment, tag, op);
        return this;
    }

    public a_2 doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        return e(containerViewId, fragment, tag, op);
    }

    public a_2 f(int containerViewId, Fragment fragment, String tag) {
        record.replace(containerViewId, fragment, tag);
        return this;
    }

    public a_2 replace(int containerViewId, Fragment fragment, String tag) {
        return f(containerViewId, fragment, tag);
    }

    public a_2 add(int containerViewId, Fragment fragment, String tag) {
        record.add(containerViewId, fragment, tag);
        return this;
    }

    public a_2 d(String name) {
        record.addToBackStack(name);
        return this;
    }

    public a_2 addToBackStack(String name) {
        return d(name);
    }

    public a_2 g(int enter, int exit, int popEnter, int popExit) {
        record.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public a_2 setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return g(enter, exit, popEnter, popExit);
    }

    public a_2 l(Fragment fragment) {
        record.remove(fragment);
        return this;
    }

    /** Returns the back stack id, or a negative number when the transaction was not added to the back stack. */
    public int j(boolean allowStateLoss) {
        return record.commitInternal(allowStateLoss);
    }

    public int commitInternal(boolean allowStateLoss) {
        return j(allowStateLoss);
    }
}
