// Stand-in for the string-encryption library. It decrypts nothing: a(String) gives its argument back.
package h.a.c.a;

public class f_2 {

    public final Settings d = new Settings();

    public String a(String encrypted) {
        return encrypted;
    }

    public static class Settings {
        String algorithm;
        String password;

        public void a(String algorithm) {
            this.algorithm = algorithm;
        }

        public void b(String password) {
            this.password = password;
        }
    }
}
