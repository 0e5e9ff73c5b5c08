package com.jalverix.allinone.allsocialnetworks;

/**
 * One site of the database: its name, icon URL and link. The database client fills the public
 * fields of a new instance from each child of Menu/<category>.
 */
public class MyModel {
    public String siteName, siteIcon, siteLink;

    public MyModel() {
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteIcon() {
        return siteIcon;
    }

    public String getSiteLink() {
        return siteLink;
    }
}
