/*
 * Implements the users-list binding on top of ActivityUsersListBinding. The constructor maps two
 * slots, the root at 0 and the RecyclerView at 1, passes the list to the parent, clears the root's
 * tag and attaches itself to the root. setUsers stores the model under variable id 19. There are
 * no binding expressions, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package pl.aldelin.bill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

public class ActivityUsersListBindingImpl extends ActivityUsersListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list has an id; the root takes slot 0 through its tag.
        sViewsWithIds.put(R.id.recyclerViewListUser, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUsersListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityUsersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root find this binding instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag not tied to a variable, so hasPendingBindings reports true until
                // one pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted variable id, as users; other ids return false, and a wrong
        // object type makes the cast throw.
        if (19 == variableId) {
            setUsers((UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsers(@Nullable UserLoginViewModel Users) {
        // Only stores the model. No flag is raised and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mUsers = Users;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, as no observable field is registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; there is nothing to apply to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): users
        flag 1 (0x2L): null
    flag mapping end*/
}
