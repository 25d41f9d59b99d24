// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.featuresrequest.ui.newfeature;

/** The new-feature screen: the requester's name and email. */
public class c_2 {
    public String name;
    public String email;

    public static void a(c_2 presenter, String name, String email) {
        presenter.name = name;
        presenter.email = email;
    }
}
