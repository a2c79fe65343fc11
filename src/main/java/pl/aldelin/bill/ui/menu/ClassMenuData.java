/*
 * Builds the app's menu as a flat list of MenuItemDetails and then turns that list into a tree of
 * TreeViewNode objects. Each entry carries a level, a display title, a numeric id and the id of
 * its parent, with -1 marking a top-level entry. The tree builders link entries only through these
 * ids. LoadInitialData must run first, because it fills the static list that getActionId searches.
 * The list it returns is that same shared instance, so a later call rebuilds what earlier callers
 * already hold.
 */
package pl.aldelin.bill.ui.menu;

import android.content.Context;

import java.util.ArrayList;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.MenuItemDetails;

public class ClassMenuData
{
    /**
     * Shared by every caller and refilled in place rather than replaced, so references handed out
     * earlier see each refill.
     */
    static ArrayList<MenuItemDetails> TabMenuItemNumberAction = new ArrayList<>();

    /**
     * Constructor arguments are, in order: level, title, id, parent id, drawable name, a menu
     * number, an info flag (1 shows the info icon in MenuListAdapter) and the info message. The
     * order of the adds is the display order, because fillMenu in MenuViewModel and the tree
     * builders walk the list front to back. Titles are read from the given Context, so they follow
     * its locale.
     */
    public static ArrayList<MenuItemDetails> LoadInitialData(Context ctx) {
        // Clearing first keeps repeated calls from doubling every entry.
        TabMenuItemNumberAction.clear();
        TabMenuItemNumberAction.add(new MenuItemDetails(0, ctx.getString(R.string.menu_raporty), 1, -1, "ic_edycja", 2,0, ""));
        // Level-1 entries with parent id 1 become children of the first top-level entry; ids 2, 3
        // and 4 start here.
        TabMenuItemNumberAction.add(new MenuItemDetails(1, ctx.getString(R.string.menu_dobowy), 2, 1, "", 21,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails(1, ctx.getString(R.string.menu_miesieczny), 3, 1, "", 22,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails(1, ctx.getString(R.string.menu_okresowy), 4, 1, "", 23,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails( 1, ctx.getString(R.string.menu_raport_sprzedazy), 5, 1, "", 24,1, ctx.getString(R.string.zestawienie_ilosci_i_wartosci)));
        TabMenuItemNumberAction.add(new MenuItemDetails( 1, ctx.getString(R.string.menu_raport_paragonow), 6, 1, "",25,1, ctx.getString(R.string.zestawienie_ilosci_pozycji_oraz_sumy)));
        TabMenuItemNumberAction.add(new MenuItemDetails( 1, ctx.getString(R.string.raport_faktur), 40, 1, "", 25,1, ctx.getString(R.string.mozliwosc_wybrania_dowolnego)));
        // Id 7 is the second root; the entries with ids 8 and 9 hang under it, and each of those
        // holds its own level-2 entries further down.
        TabMenuItemNumberAction.add(new MenuItemDetails(0, ctx.getString(R.string.menu_administracja),7, -1, "ic_konfiguracja",1,1, ctx.getString(R.string.funkcje_serwisowe)));
        TabMenuItemNumberAction.add(new MenuItemDetails(1, ctx.getString(R.string.ustawienia), 8, 7, "", 131,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails( 1, ctx.getString(R.string.menu_serwis), 9, 7, "", 13,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails( 0, ctx.getString(R.string.menu_o_programie), 10, -1, "ic_ikona_oprogramie",131,1, ctx.getString(R.string.informacje_o_urzadzeniu)));

        // The flag only changes the info message of the entry with id 11; its title and id stay
        // the same.
        if (Globals.ONE_APP)
            TabMenuItemNumberAction.add(new MenuItemDetails( 0, ctx.getString(R.string.zamknij), 11, -1, "ic_krzyzyk",3,1, ctx.getString(R.string.zamykanie_aplikacji)));
        else
            TabMenuItemNumberAction.add(new MenuItemDetails( 0, ctx.getString(R.string.zamknij), 11, -1, "ic_krzyzyk",3,1, ctx.getString(R.string.zamykanie_aplikacji2)));

        // From here to id 20 the level-2 entries have parent id 9. Those guarded by TERMINAL_APP
        // are left out when that flag is set, so their ids then match no entry.
        TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.wyslij_logi_na_serwer), 12, 9, "", 131,1, ctx.getString(R.string.wysyla_biezace_informacje_o_aplikacji)));
        if (!Globals.TERMINAL_APP)
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.wyslij_logi_na_pendriva), 13, 9, "", 13,1, ctx.getString(R.string.zapisuje_info_o_aplikacji)));

        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.archiwizuj_baze_na_serwer), 14, 9, "", 131,1, ctx.getString(R.string.wysyla_biezace_ustawienia_na_serwer)));
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.odtworz_baze_z_serwera), 35, 9, "", 131,1, ctx.getString(R.string.odzyskuje_baze_z_serwera)));
        if (!Globals.TERMINAL_APP)
        {
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.archiwizuj_baze_na_pendriva), 15, 9, "", 13,1, ctx.getString(R.string.zapisuje_biezace_ustawienia_na_nosniku)));
            TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.odtworz_baze_z_pendriva), 16, 9, "", 13,1, ctx.getString(R.string.odtwarza_baze)));
        }
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.import_z_nserwis), 17, 9, "", 13,1, ctx.getString(R.string.pobiera_baze_towarow)));
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.eksport_do_nserwis), 18, 9, "", 13, 1, ctx.getString(R.string.wysyla_baze_towarow)));
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.menu_czyszczenie_danych), 19, 9, "", 13, 1, ctx.getString(R.string.zerowanie_bazy)));
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.wyczysc_baze_towarowa), 20, 9, "", 13, 1, ctx.getString(R.string.zerowanie_towarow)));

        // From here on the parent id is 8. Ids 43 and 44 come from InterfaceConstMenuData, while
        // the others are written as literals.
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.konfiguracja_jezyka), InterfaceConstMenuData.MENU_LANGUAGE_CONFIGURATION, 8, "", 131,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.konfiguracja_panelu_szybkiej_sprzedazy), 21, 8, "", 131,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.stawki_ptu), 27, 8, "", 131,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.dane_sprzaedawcy), 39, 8, "", 131,0, "Funkcja ustawia dane do faktury"));
        TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.data_godzina), InterfaceConstMenuData.MENU_DATE_TIME, 8, "", 131,0, ""));
        TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.konfiguracja_eft), 41, 8, "", 131,1, "Funkcja ustawia połączenie z terminalem płatniczym"));
        TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.motywy_kolorystyczne), 42, 8, "", 131,1, "Motywy kolorystyczne (do wyboru: standard, różowy, zielony)"));

        // The entry with id 29 is added when either flag is set, and only once when both are set,
        // because a single block adds it.
        if (Globals.TERMINAL_APP ||  Globals.K29_APP)
        {
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.naglowek_paragonu), 29, 8, "", 131,0, ""));
        }
        if (Globals.K29_APP)
            TabMenuItemNumberAction.add(new MenuItemDetails(2, ctx.getString(R.string.fiskalizacja), 36, 8, "", 132,0, ""));

        if (Globals.TERMINAL_APP)
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.printer_config), 28, 8, "", 132,0, ctx.getString(R.string.funkcja_konfiguruje_polaczenie_z_drukarka)));

        // These five entries exist only when K29_APP is set. Two of them use fixed titles instead
        // of resources, so those titles stay the same in every locale.
        if (Globals.K29_APP)
        {
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.konf_wifi), 30, 8, "", 132,0, ctx.getString(R.string.funkcja_konfiguruje_polaczenie_z_drukarka)));
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.konfig_bluetooth), 31, 8, "", 132,0, ctx.getString(R.string.funkcja_konfiguruje_polaczenie_z_drukarka)));
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, ctx.getString(R.string.konfig_dzwiek), 32, 8, "", 132,1, ctx.getString(R.string.funkcja_konfiguruje_polaczenie_z_drukarka)));
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, "Menu drukarki", 37, 8, "", 132,0, ""));
            TabMenuItemNumberAction.add(new MenuItemDetails( 2, "Przeglądarka wydruków", 38, 8, "", 132,0, ""));
        }

        return TabMenuItemNumberAction;
    }

    /**
     * Scans the shared list for the first entry whose title equals text exactly, so duplicate
     * titles resolve to the earliest entry. It returns 0 when nothing matches or when
     * LoadInitialData has not filled the list yet; no entry built above uses id 0. A null text
     * never matches, since equals is called on the stored title.
     */
    public static int getActionId(String text)
    {
        int action_id=0;

        for(int index = 0; index<TabMenuItemNumberAction.size(); index++)
        {
            String title = TabMenuItemNumberAction.get(index).get_name();
            if (title.equals(text)) {
                action_id = TabMenuItemNumberAction.get(index).get_id();
                break;
            }
        }
        return action_id;
    }

    /**
     * Makes one expanded TreeViewNode for each level-0 entry, in list order, and attaches the
     * children that LoadChildrenNodes finds. Entries above level 0 are reached only through their
     * parent's id. For example, the root with id 7 gets child nodes 8 and 9, and node 9 in turn
     * gets the level-2 entries whose parent id is 9.
     */
    public static ArrayList<TreeViewNode> LoadInitialNodes(ArrayList<MenuItemDetails> dataList)
    {
        ArrayList<TreeViewNode> nodes = new ArrayList<TreeViewNode>();
        for (int i = 0; i < dataList.size(); ++i)
        {
            MenuItemDetails data = dataList.get(i);

            if (data.get_level() == 0)
            {
                TreeViewNode node = new TreeViewNode();

                node.setNodeLevel(data.get_level());
                node.setIsExpanded(true);
                node.setNodeName(data.get_name());
                node.setId(data.get_id());
                node.set_icon(data.get_icon());
                node.setParent_id(data.get_parentId());
                node.set_menuNo(data.get_menuNo());
                node.set_infoIcon(data.getShowInfo());
                node.set_iconShowMessage(data.getShowInfoMessage());

                // A child must sit exactly one level below its parent; an entry with the right
                // parent id but another level is skipped.
                int newLevel = data.get_level() + 1;

                // find children base on the dataList
                node.setNodeChildern(null);
                ArrayList<TreeViewNode> children = LoadChildrenNodes(dataList, newLevel, data.get_id());
                // An empty child list is stored as null, so readers test for null rather than for
                // size zero.
                if (children.size() == 0)
                {
                    node.setNodeChildern(null);
                } else
                {
                    node.setNodeChildern(children);
                }

                nodes.add(node);
            }
        }

        return nodes;
    }



    /**
     * Recursive step: it collects entries at the given level whose parent id equals parentID,
     * builds a collapsed node for each, and recurses one level deeper with that entry's id. The
     * recursion ends when a level has no matching entries. Each call scans the whole list, so the
     * cost grows with the number of entries times the depth. Unlike the root builder, this step
     * copies no icon or info fields into the node.
     */
    private static ArrayList<TreeViewNode> LoadChildrenNodes(ArrayList<MenuItemDetails> dataList, int level, int parentID)
    {
        ArrayList<TreeViewNode> nodes = new ArrayList<TreeViewNode>();

        for (int i = 0; i < dataList.size(); ++i)
        {
            MenuItemDetails data = dataList.get(i);

            if (data.get_level() == level && data.get_parentId() == parentID)
            {
                TreeViewNode node = new TreeViewNode();

                node.setNodeLevel(data.get_level());
                node.setNodeName(data.get_name());
                node.setIsExpanded(false);
                node.setId(data.get_id());
                node.setParent_id(data.get_parentId());
                node.set_menuNo(data.get_menuNo());

                int newLevel = level + 1;

                // find children base on the dataList
                node.setNodeChildern(null);
                ArrayList<TreeViewNode> children = LoadChildrenNodes(dataList, newLevel, data.get_id());
                if (children.size() == 0)
                {
                    node.setNodeChildern(null);
                } else
                {
                    node.setNodeChildern(children);
                }

                nodes.add(node);
            }
        }

        return nodes;
    }
}
