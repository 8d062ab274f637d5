// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package s1;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void d() {
    }

    public void e(LoadAdError error) {
    }

    public void g() {
    }

    public void h() {
    }

    public void o() {
    }
}
