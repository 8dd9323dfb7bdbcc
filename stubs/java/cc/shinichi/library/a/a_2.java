/*
 * Stand-in for the image info of the cc.shinichi image pager library (not served), under the
 * shortened name the albums code uses: one picture's original and thumbnail paths.
 */
package cc.shinichi.library.a;

public class a_2 {
    private String origin;
    private String thumbnail;

    public void a(String origin) {
        this.origin = origin;
    }

    public void b(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /** The path to show: the original, else the thumbnail. */
    public String path() {
        return origin != null ? origin : thumbnail;
    }
}
