/*
 * Holds the state of the menu screen. On creation it loads the flat entry list from ClassMenuData,
 * builds the tree and publishes the top-level entries as the default menu under a localized title.
 * Going down calls getMenu, which lists the children of the chosen entry. Going back calls
 * getParentMenu, which lists the entries under the given entry's parent or returns to the top
 * level. Both paths rebuild the item list, publish it through mAllMenu and update
 * textViewMenuTitle, and the class also clears repository tables and writes a default
 * configuration row.
 */
package pl.aldelin.bill.ui.menu;

import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.MenuItemDetails;
import pl.aldelin.bill.ui.base.BaseViewModel;

public class MenuViewModel extends BaseViewModel {

    public final MutableLiveData<String> textViewMenuTitle = new MutableLiveData<>();
    public final MutableLiveData<String> menuTitle = new MutableLiveData<>();
    ArrayList<MenuItemDetails> dataList =new ArrayList<>();
    ArrayList<TreeViewNode> nodes =new ArrayList<>();

    /**
     * loadInitMenu and fillParentMenu set this field to mDefaultMenu. After that both fields point
     * to the same LiveData, so a later setValue through mAllMenu also reaches observers of
     * getDefaultMenu.
     */
    private MutableLiveData<ArrayList<MenuItemDetails>> mAllMenu =new MutableLiveData<>();
    private final MutableLiveData<ArrayList<MenuItemDetails>> mDefaultMenu =new MutableLiveData<>();
    /**
     * Working list that fillMenu and loadInitMenu append to; the public entry points replace it
     * first, so each result starts empty.
     */
    private ArrayList<MenuItemDetails> item = new ArrayList<>();

    ArrayList<TreeViewNode> displayNodes =new ArrayList<>();

    public MenuViewModel(Application application)
    {
        super(application);
        textViewMenuTitle.setValue("Menu33");
        loadInitMenu();
    }

    public MutableLiveData<ArrayList<MenuItemDetails>> getDefaultMenu()
    {
        return mDefaultMenu;
    }

    /**
     * Resets item, fills it with the children of menu and returns the list itself rather than the
     * LiveData. With position -1, loadMenu returns at once and the previous mAllMenu value comes
     * back unchanged.
     */
    public ArrayList<MenuItemDetails> getMenu(MenuItemDetails menu, int position)
    {
        item = new ArrayList<>();
        loadMenu(menu, position);
        return mAllMenu.getValue();
    }

    /**
     * Reads the field after loadParentMenu, so the caller receives any switch to mDefaultMenu made
     * there.
     */
    public MutableLiveData<ArrayList<MenuItemDetails>> getParentMenu(MenuItemDetails menu, int position)
    {
        item = new ArrayList<>();
        loadParentMenu(menu);
        return mAllMenu;
    }

    /**
     * Returns the entry whose id equals menu's parent id. It returns null for a null menu, for a
     * top-level menu (no entry has id -1) or when dataList is empty.
     */
    public MenuItemDetails getParentMenu(MenuItemDetails menu)
    {
        for (int i = 0; i < dataList.size(); i++)
        {
            MenuItemDetails menuItemDetails = dataList.get(i);
            if (menu == null)
                return null;
            if (menuItemDetails.get_id() ==menu.get_parentId()) {
                return menuItemDetails;
            }
        }
        return null;
    }

    public void clearDb()
    {
        mRepository.deleteSaleDetailsAll();
        mRepository.deleteEan();
        mRepository.deleteFunctionsKey();
        mRepository.deleteReceipts();
        mRepository.deleteHeaderReceipts();
        mRepository.initFunctionKey();
        mRepository.deleteConfiguration();
        mRepository.deleteHeaderInvoice();
        mRepository.deleteInvoice();

        // The toast is shown before the configuration row is written, so it does not confirm that
        // write.
        Toast.makeText(getApplication().getBaseContext(), R.string.dane_wyczyszczono, Toast.LENGTH_SHORT).show();
        Configuration configuration = new Configuration(0, 4, 1, false, "1", "", 1, Calendar.getInstance().get(Calendar.YEAR), 0);
        // The row was deleted above, so the default is inserted, not updated.
        mRepository.insert(configuration);
    }


    /**
     * Clears only part of what clearDb clears and leaves sales details, receipts and invoices in
     * place. Because the configuration row was not deleted, it is updated with the same default
     * values that clearDb inserts.
     */
    public void clearPluDb()
    {
        mRepository.deleteEan();
        mRepository.deleteFunctionsKey();
        mRepository.initFunctionKey();
        Toast.makeText(getApplication().getBaseContext(), R.string.dane_wyczyszczono, Toast.LENGTH_SHORT).show();
        Configuration configuration = new Configuration(0, 4, 1, false, "1", "", 1, Calendar.getInstance().get(Calendar.YEAR), 0);
        mRepository .updateConfiguration(configuration);
    }


    /**
     * Returns the index in dataList of the entry with the given id, or -1, which loadMenu treats
     * as nothing to open.
     */
    public int getPosition(int id)
    {
        for(int i =0;i<dataList.size(); i++)
        {
            MenuItemDetails menu = dataList.get(i);
            if(menu.get_id() ==id)
                return i;
        }
        return -1;
    }

    /**
     * Marks the matching displayed node as expanded when it has children, then lists menu's
     * children into item through fillMenu.
     */
    public void loadMenu(MenuItemDetails menu, int position)
    {
        if (position == -1)
            return;

        TreeViewNode selectedNode = null;
        for (int i = 0; i < displayNodes.size(); i++)
        {
            if (menu.get_name() ==displayNodes.get(i).getNodeName()) {
                selectedNode = displayNodes.get(i);
                break;
            }
        }
        if (selectedNode !=null)
        {
            if (selectedNode.getNodeChildren() !=null)
                selectedNode.setIsExpanded(true);
        }
        fillMenu(menu, position);
    }

    public void loadParentMenu(MenuItemDetails menu)
    {
        fillParentMenu(menu);
    }

    /**
     * There are three cases. A null menu or a top-level menu (parent id -1) restores the default
     * list. Otherwise the loop finds the parent entry and lists its children, which are the menu's
     * siblings, titled with the parent's name. For example, for the entry with id 12, whose parent
     * is 9, fillMenu lists every entry whose parent id is 9. With an empty dataList nothing
     * changes.
     */
    private void fillParentMenu( MenuItemDetails menu)
    {
        for(int index =0; index<dataList.size(); index++)
        {
            MenuItemDetails menuItemDetails = dataList.get(index);
            if (menu == null)
            {
                loadInitMenu();
                mAllMenu =mDefaultMenu;
                break;
            }
            if (menu != null && menu.get_parentId() == -1)
            {
                loadInitMenu();
                mAllMenu =mDefaultMenu;
                break;
            }

            if (menuItemDetails.get_id() ==menu.get_parentId())
            {
                if (menuItemDetails.get_parentId() == -1 && menu.get_parentId() < 0)
                    loadInitMenu();
                else
                    fillMenu(menuItemDetails, 0);
                break;
            }
        }
    }

    /**
     * Only appends and never clears, so callers reset item first. The title is set before the list
     * is posted, so an observer of mAllMenu already sees the new title.
     */
    private void fillMenu(MenuItemDetails menu, int position)
    {
        for (int i = 0; i < dataList.size(); i++)
        {
            MenuItemDetails menuItemDetails = dataList.get(i);
            if (menuItemDetails.get_parentId() ==menu.get_id())
            {
                item.add(menuItemDetails);
            }

        }
        textViewMenuTitle.setValue(menu.get_name());
        mAllMenu.setValue(item);
    }

    /**
     * Reloads the entries, rebuilds the tree and copies each root back into a MenuItemDetails for
     * the default menu. Roots have level 0, so the level check below never calls AddChildrenToList
     * for them, and displayNodes and the published list hold only top-level entries.
     */
    private void loadInitMenu()
    {
        Handler messageSender = new Handler();
        dataList = ClassMenuData.LoadInitialData(getApplication().getApplicationContext());
        nodes =ClassMenuData.LoadInitialNodes(dataList);
        displayNodes =new ArrayList<>();
        for(int i =0; i<nodes.size(); i++)
        {
            TreeViewNode node =nodes.get(i);
            displayNodes.add(node);
            if (node.getIsExpanded())
            {
                ArrayList<TreeViewNode> nodeChildern =node.getNodeChildren();
                if (nodeChildern != null && nodeChildern.size()!=0)
                {
                    if (node.getNodeLevel()>0)
                        AddChildrenToList(nodeChildern);
                }
            }
                // Runs for every root, expanded or not, and copies the icon and info fields, so
                // roots reach the adapter with their drawables and info flags.
                item.add(new MenuItemDetails(node.getNodeLevel(), node.getNodeName(), node.getId(),
                        node.getParent_id(), node.get_icon(), node.get_menuNo(), node.get_infoIcon(), node.get_iconShowMessage()));
        }
        mDefaultMenu.setValue(item);
        mAllMenu =mDefaultMenu;
        textViewMenuTitle.setValue(getApplication().getApplicationContext().getString(R.string.menu));
    }

    /**
     * Walks the nodes depth-first, adding each node before its descendants. A node's children are
     * added when it is expanded or above level 0, so below the roots whole subtrees are flattened
     * into displayNodes.
     */
    private void AddChildrenToList(ArrayList<TreeViewNode> nodes)
    {
        if(nodes == null)
            return;
        for(int i =0; i<nodes.size(); i++)
        {
            TreeViewNode node =nodes.get(i);
            displayNodes.add(node);
            ArrayList<TreeViewNode> nodeChildern =node.getNodeChildren();
            if (nodeChildern == null)
                continue;
            if (node.getIsExpanded() || node.getNodeLevel()>0)
            {
                AddChildrenToList(nodeChildern);
            }
        }
    }

    public ECRRepository getmRepository()
    {
        return mRepository;
    }
}
