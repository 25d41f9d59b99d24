/*
 * Auth event carrying the new phone input; null is not rejected.
 */
package app.auth.state;

public final  class OnPhoneChanged extends  AuthEvent {

    public final String phone;
    public OnPhoneChanged(String phone){this.phone=phone;}

}
