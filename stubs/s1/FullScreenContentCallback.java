// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package s1;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void c(AdError error) {
    }

    public void d() {
    }

    public void e() {
    }
}
