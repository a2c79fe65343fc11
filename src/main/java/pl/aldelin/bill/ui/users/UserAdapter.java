/*
 * Adapts the user list for the login screen: each row shows name, role and status and can expand a
 * password box. Each row's password EditText is synced both ways with
 * UserLoginViewModel.editTextPassword, obtained in onCreateViewHolder, so keyboard input and
 * typing share one value. Clicking a row records its name in textUserName, clears the password,
 * toggles the row's expanded state and swaps the Footer fragment between OK/Cancel buttons and the
 * turn-off button.
 */
package pl.aldelin.bill.ui.users;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Users;
import pl.aldelin.bill.databinding.RecycleViewUserLoginItemPasswordBinding;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.main.ButtonOkCancelFragment;
import pl.aldelin.bill.ui.main.ButtonTurnOffEcrFragment;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserAdapterHolder> {
    private List<Users> mUsers;
    private Context mContext;
    /**
     * Set in onCreateViewHolder before each holder is constructed; the holder constructor reads
     * it, so it must not be null there.
     */
    UserLoginViewModel mViewModel;
    /**
     * Holds the most recently inflated row view; each holder keeps its own reference as well.
     */
    View itemView;




    public class UserAdapterHolder extends RecyclerView.ViewHolder {
        private final TextView textUserName, textUserRole, textUserStatus;
        private final EditText editTextPassword;
        /**
         * Whether this row's password area is open; it is reset to false when the holder is bound
         * to a different name.
         */
        public boolean state;
        RecycleViewUserLoginItemPasswordBinding item;

        public UserAdapterHolder(View itemView) {
            super(itemView.getRootView());


            textUserName = itemView.findViewById(R.id.textUserName);
            textUserRole = itemView.findViewById(R.id.textUserRole);
            textUserStatus = itemView.findViewById(R.id.textUserStatus);

            editTextPassword = itemView.findViewById(R.id.editTextPassword);

            // This observer, tied to the activity lifecycle, pushes the shared password into this
            // row's box. The equality checks here and in afterTextChanged keep the two updates
            // from echoing each other back and forth.
            mViewModel.editTextPassword.observe((BaseActivity) mContext, value -> {
                if (!editTextPassword.getText().toString().equals(value)) editTextPassword.setText(value);
            });

            editTextPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals(mViewModel.editTextPassword.getValue()))
                        mViewModel.editTextPassword.setValue(s.toString());
                }
            });

        }
    }

    /**
     * The stored context is replaced by the parent's context once rows are created.
     */
    UserAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public UserAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This context is later cast to BaseActivity and FragmentActivity, so the RecyclerView
        // must sit in such an activity.
        mContext = parent.getContext();

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_user_login_item_password, parent, false);


        mViewModel = BaseActivity.obtainLoginViewModel((BaseActivity) mContext);

        return new UserAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UserAdapterHolder holder, int position) {
        if (mUsers != null) {

            final Users current = mUsers.get(position);

            // A changed name means the recycled holder now shows another user, so its password
            // area is collapsed; rebinding the same name keeps its state.
            if (!holder.textUserName.getText().toString().equals(current.getName())) {
                holder.state = false;
                holder.itemView.findViewById(R.id.linearPassword).setVisibility(View.GONE);
            }
            holder.textUserName.setText(current.getName());

            holder.textUserRole.setText(current.getRole());

            holder.textUserStatus.setText(current.getStatus());

        }

        //--CLICK pozion konkretnego orku
        holder.itemView.setOnClickListener((v) -> {

                // Clears the visible box and selects this row's user by its displayed name, which
                // okClick later looks up.
                holder.editTextPassword.setText("");
                mViewModel.textUserName.setValue(holder.textUserName.getText().toString());

            LinearLayout expandedLayout = holder.itemView.findViewById(R.id.linearPassword);

                // A collapsed row opens and an open row closes. Other rows keep their own state,
                // so several can be open at once.
                expandedLayout.setVisibility(!holder.state ? View.VISIBLE : View.GONE);
                holder.state = !holder.state;

            // Clearing the shared value also empties the other rows' password boxes through their
            // observers.
            mViewModel.editTextPassword.setValue("");

            // An open row puts the OK/Cancel fragment in the footer, and closing it restores the
            // turn-off fragment, so the last click decides the footer.
            if(holder.state) {
                Fragment newFragment = new ButtonOkCancelFragment();
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.Footer, newFragment)
                        .commit();
            }
            else
            {
                Fragment newFragment = new ButtonTurnOffEcrFragment();
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.Footer, newFragment)
                        .commit();
            }

        });//--koniec CLICK

    }

    @Override
    public int getItemCount() {
        // Zero rows until setUsers supplies a list.
        if (mUsers != null)
            return mUsers.size();
        else return 0;
    }

    /**
     * Stores the reference as given; callers call notifyDataSetChanged afterwards.
     */
    public void setUsers(List<Users> users) {
        mUsers = users;
    }
}
