/*
 * Holds four texts (title, price, content and image), which the constructor sets once and which
 * are only read afterward; price and image stay plain strings.
 */
package elledor.zsw.pjtour.test;

public class TestDto {
    private String title;
    private String price;
    private String content;
    private String image;

    public TestDto(String title, String price, String content, String image) {
        this.title = title;
        this.price = price;
        this.content = content;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
