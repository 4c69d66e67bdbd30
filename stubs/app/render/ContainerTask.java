// Stand-in for Google Mobile Ads internals (not served here): the renderer's follow-up on a media container; the stand-in's native ads have no video, so
// there is nothing to do.
package app.render;

public final class ContainerTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object container;

    public ContainerTask(int kind, Object owner, Object container) {
        this.kind = kind;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void run() {
    }
}
