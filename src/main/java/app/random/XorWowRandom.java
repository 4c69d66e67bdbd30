/*
 * Each call shifts five state words along one slot and mixes the oldest word with the newest by
 * shifts and XORs. A sixth word grows by 362437 per call and is added to the output.
 */
package app.random;

import java.io.Serializable;

public final class XorWowRandom extends RandomBase implements Serializable {
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;
    public int state5;

    @Override
    public final int nextBits(int bitCount) {
        // bitCount 3 keeps the top 3 bits, giving 0 to 7; the sign mask returns 0 for bitCount 0,
        // where Java would otherwise shift by 0 instead of 32.
        return (-bitCount) >> 31 & (nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        int first = this.state0;
        int mixed = (first >>> 2) ^ first;
        this.state0 = this.state1;
        this.state1 = this.state2;
        this.state2 = this.state3;
        int last = this.state4;
        this.state3 = last;
        int next = ((mixed ^ (mixed << 1)) ^ last) ^ (last << 4);
        this.state4 = next;
        int counter = this.state5 + 362437;
        this.state5 = counter;
        return next + counter;
    }
}
