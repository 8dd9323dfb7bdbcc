/*
 * Carries a progress count against a total for progress events.
 */
package com.example.smartalbums.albums.bean;

public class ProgressInfo {

    private int current;
    private float total;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * Reports finished one step before the total. With total 10, current 9 returns true.
     */
    public boolean isFinished() {
        return current >= total - 1.0F;
    }
}
