/*
 * Plain holder for one entry's image, title and url; each field is read and written through its
 * own getter and setter with no checks, so any of them may be null.
 */
package cc.quanebex.tuku.ui.main;

public class CaiPiaoBean {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
