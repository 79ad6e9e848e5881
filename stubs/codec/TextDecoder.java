package codec;

/**
 * Stand-in for the app's hidden-string decoder. It decodes nothing: a hidden string names a document
 * on the stand-in server, whose base URL is the system property server.url.
 */
public class TextDecoder {
    public static String decrypt(String hidden) {
        return System.getProperty("server.url", "http://127.0.0.1:8080/") + hidden;
    }
}
