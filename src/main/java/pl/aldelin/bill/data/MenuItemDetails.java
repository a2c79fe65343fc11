/*
 * A mutable holder for one menu entry: level, name, id, parent id, icon, menu number, and an info
 * flag with its message. Each field has a getter and a setter.
 */
package pl.aldelin.bill.data;

public class MenuItemDetails {
    private int _level;
    private String _name;
    private int _id;
    private int _parentId;
    private String _icon;
    private int _menuNo;
    /**
     * Kept as an int rather than a boolean; any value is stored without a range check.
     */
    private int showInfo;
    private String showInfoMessage;

    public String getShowInfoMessage() { return showInfoMessage; }
    public void setShowInfoMessage(String showInfoMessage){this.showInfoMessage = showInfoMessage;}
    public int getShowInfo() { return showInfo;   }
    public void setShowInfo(int showInfo) { this.showInfo = showInfo; }


    public String get_icon() {
        return _icon;
    }

    public int get_menuNo() {
        return _menuNo;
    }

    public void set_menuNo(int _menuNo) {
        this._menuNo = _menuNo;
    }

    public void set_icon(String _icon) {
        this._icon = _icon;
    }

    /**
     * Every argument is stored as given. The parameter no becomes _menuNo, and _showInfoMessage
     * becomes showInfoMessage.
     */
    public MenuItemDetails(int _level, String _name, int _id, int _parentId,String _icon,int no,int showInfo, String _showInfoMessage) {
        this._level = _level;
        this._name = _name;
        this._id = _id;
        this._parentId = _parentId;
        this._icon = _icon;
        this._menuNo=no;
        this.showInfo = showInfo;
        this.showInfoMessage = _showInfoMessage;
    }

    public int get_level() {
        return _level;
    }

    public void set_level(int _level) {
        this._level = _level;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_parentId() {
        return _parentId;
    }

    public void set_parentId(int _parentId) {
        this._parentId = _parentId;
    }
}
