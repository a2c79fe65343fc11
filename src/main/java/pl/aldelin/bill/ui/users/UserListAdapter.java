/*
 * Shows one name per user and, on a row tap, starts AddUserActivity with that name as the "name"
 * extra, so the form opens prefilled for editing. The list is supplied through setUsers and is
 * shown only after the caller calls notifyDataSetChanged.
 */
package pl.aldelin.bill.ui.users;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Users;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserListAdapterHolder> {
    private List<Users> mUsers;
    private Context mContext;
    View itemView;

    UserListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public UserListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context replaces the constructor's and is the one used to start
        // AddUserActivity.
        mContext = parent.getContext();

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_user_list_item, parent, false);

        return new UserListAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UserListAdapterHolder holder, int position) {

        if (mUsers != null) {

            final Users current = mUsers.get(position);

            holder.textViewUserName.setText(current.getName());


        }

        //--CLICK pozion konkretnego orku
        holder.itemView.setOnClickListener((v) -> {

            Intent intent = new Intent(mContext, AddUserActivity.class);
            // The name is read from the row's text as displayed, not from the Users object.
            intent.putExtra("name",holder.textViewUserName.getText());
            mContext.startActivity(intent);

        });//--koniec CLICK

    }

    @Override
    public int getItemCount() {
        if (mUsers != null)
            return mUsers.size();
        else return 0;
    }

    public void setUsers(List<Users> users) {
        mUsers = users;
    }

    /**
     * Looks up the name TextView once for each inflated row, so binding only sets its text.
     */
    public static class UserListAdapterHolder extends RecyclerView.ViewHolder {
        public boolean state;
        private final TextView textViewUserName;

        public UserListAdapterHolder(View itemView) {
            super(itemView);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
        }
    }
}
