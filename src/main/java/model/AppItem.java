package model;

/**
 * One promoted app: its name and the link that opens it.
 */
public class AppItem {
    public String name;
    public String link;

    public AppItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
