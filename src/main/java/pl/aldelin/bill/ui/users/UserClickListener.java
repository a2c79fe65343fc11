/*
 * Callback contract that hands a UserLoginViewModel to whatever handles a user click.
 */
package pl.aldelin.bill.ui.users;

public interface UserClickListener {
    void userClicked(UserLoginViewModel mViewModel);
}
