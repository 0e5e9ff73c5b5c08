/*
 * Holds four strings for one site entry, namely name, icon URL, link and KacK, each set once in
 * the constructor and returned by its getter; MyAdapterCok reads the name and icon.
 */
package com.jalverix.allinone.allsocialnetworks;

public class ItemEnCok {
    String nameK,iconK,linkK,KacK;
    public ItemEnCok (String name, String icon, String link, String KacK) {
        this.nameK = name;
        this.iconK = icon;
        this.linkK = link;
        this.KacK = KacK ;
    }
    public String getname () {
        return nameK;
    }
    public String geticon () {
        return iconK;
    }
    public String getlink () {
        return linkK;
    }
    public String getKacK () {
        return KacK;
    }
}
