package results;

/** Handed to a chosen entry's action; running it marks the holder's result ready. */
public final class ResultCallback implements Runnable {
    public final ResultHolder holder;

    public ResultCallback(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.resultReady = true;
    }
}
