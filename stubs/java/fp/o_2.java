// Stand-in for an SDK task runner under its minified name (not served): a(task) runs the task.
package fp;

public class o_2 implements tq.b_2 {
    public void a(Runnable task) {
        task.run();
    }
}
