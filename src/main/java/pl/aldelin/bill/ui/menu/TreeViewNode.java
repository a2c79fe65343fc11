/*
 * Plain node of the menu tree: each field is read and written only through its getter and setter,
 * with no checks. A node reaches its children through nodeChildren, but names its parent only by
 * parent_id.
 */
package pl.aldelin.bill.ui.menu;

import java.util.ArrayList;

/**
 * One node of the menu tree built by ClassMenuData.LoadInitialNodes. A node without children
 * holds null, not an empty list.
 */
public class TreeViewNode
{
    private int nodeLevel;
    private boolean isExpanded;
    private String nodeName;
    private int id;
    private int parent_id;
    private String _icon;
    private int _menuNo;
    private int _infoIcon;
    private String _iconShowMessage;
    private ArrayList<TreeViewNode> nodeChildren;

    public int getNodeLevel() { return nodeLevel; }
    public void setNodeLevel(int nodeLevel) { this.nodeLevel = nodeLevel; }

    /**
     * The expansion state is only stored here; nothing in this class acts on it.
     */
    public boolean getIsExpanded() { return isExpanded; }
    public void setIsExpanded(boolean isExpanded) { this.isExpanded = isExpanded; }

    public String getNodeName() { return nodeName; }
    public void setNodeName(String nodeName) { this.nodeName = nodeName; }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public int getParent_id() { return parent_id; }
    public void setParent_id(int parent_id) { this.parent_id = parent_id; }

    public String get_icon() { return _icon; }
    public void set_icon(String _icon) { this._icon = _icon; }

    public int get_menuNo() { return _menuNo; }
    public void set_menuNo(int _menuNo) { this._menuNo = _menuNo; }

    public int get_infoIcon() { return _infoIcon; }
    public void set_infoIcon(int _infoIcon) { this._infoIcon = _infoIcon; }

    public String get_iconShowMessage() { return _iconShowMessage; }
    public void set_iconShowMessage(String _iconShowMessage) { this._iconShowMessage = _iconShowMessage; }

    /**
     * Returns the stored list itself, so callers that add to it change this node's children, and
     * they must check for null first.
     */
    public ArrayList<TreeViewNode> getNodeChildren() { return nodeChildren; }
    /**
     * Stores the given list reference as it is; passing null marks the node as having no children.
     */
    public void setNodeChildern(ArrayList<TreeViewNode> nodeChildren) { this.nodeChildren = nodeChildren; }
}
