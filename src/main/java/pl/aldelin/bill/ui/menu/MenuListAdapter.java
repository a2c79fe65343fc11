/*
 * Shows a flat list of MenuItemDetails in a RecyclerView, one row per entry, with its title, a
 * drawable looked up by name and an optional info icon. Row taps are passed, with the item and its
 * adapter position, to the OnItemMenuClick set through setOnItemClickListener. Taps on the info
 * icon open a dialog with the entry's info message. The adapter keeps a reference to the list it
 * was given, so changes to that list must be followed by a RecyclerView notify call.
 */
package pl.aldelin.bill.ui.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.MenuItemDetails;
import pl.aldelin.bill.ui.RecyclerViewClickListener;
import pl.aldelin.bill.utils.ActivityUtils;

public class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Activity context;
    ArrayList<MenuItemDetails> menuArrayList;
    /**
     * Held per adapter instance, so a listener goes with its adapter.
     */
    private OnItemMenuClick listener;
    private RecyclerViewClickListener mItemListener;

    public MenuListAdapter(Activity context, ArrayList<MenuItemDetails> menuArrayList, RecyclerViewClickListener itemListener)
    {
        this.context =context;
        this.menuArrayList =menuArrayList;
        mItemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View rootView= LayoutInflater.from(context).inflate(R.layout.recycle_view_menu_item,parent,false);
        return new RecyclerViewViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MenuItemDetails data= menuArrayList.get(position);
        RecyclerViewViewHolder vholder=(RecyclerViewViewHolder)holder;
        vholder.textViewMenuTitle.setText(data.get_name());

        // The drawable name is resolved at bind time with getIdentifier, which returns 0 when no
        // drawable has that name, so a wrong name does not throw.
        if (data.get_icon() != null)
        {
            int id = context.getResources().getIdentifier(data.get_icon(),"drawable", context.getPackageName());

            // An info flag of 1 shows the icon; any other value uses GONE, so the icon takes no
            // space in the row.
            if (data.getShowInfo() == 1)
            {
                vholder.imageViewInfo.setVisibility(View.VISIBLE);
            }
            else
            {
                vholder.imageViewInfo.setVisibility(View.GONE);
            }
            vholder.imageViewMenu.setImageResource(id);
        }

    }

    @Override
    public int getItemCount()
    {
        // A null list throws here and is reported as zero rows.
        try {
            return menuArrayList.size();
        }
        catch (Exception ex){
            return 0;
        }
    }

    class RecyclerViewViewHolder extends RecyclerView.ViewHolder
    {
        TextView textViewMenuTitle;
        ImageView imageViewMenu;
        ImageView imageViewInfo;

        public RecyclerViewViewHolder(View itemView)
        {
            super(itemView);
            textViewMenuTitle=itemView.findViewById(R.id.textViewMenuTitle);
            imageViewMenu=itemView.findViewById(R.id.imageViewMenu);
            imageViewInfo=itemView.findViewById(R.id.imageViewInfo);

            // The position is read when the icon is clicked rather than when the row is bound, so
            // the dialog shows the message of the entry now in this row even after items have
            // moved.
            imageViewInfo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int position = RecyclerViewViewHolder.this.getAdapterPosition();
                    ActivityUtils.showAlertDialog2(menuArrayList.get(position).getShowInfoMessage(), itemView.getContext() );
                }
            });

            // NO_POSITION is skipped because the holder can be detached, or its item removed,
            // before the click is handled. With no listener set, taps do nothing.
            itemView.setOnClickListener(view ->
            {
                int position=getAdapterPosition();
                if(listener!=null && position!=RecyclerView.NO_POSITION){
                    listener.onItemMenuClick(menuArrayList.get(position),position);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null stops row taps from being forwarded.
     */
    public void setOnItemClickListener(OnItemMenuClick listener){
        this.listener=listener;
    }
}
