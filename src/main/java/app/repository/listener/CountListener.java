/*
 * A single callback method that receives an int count.
 */
package app.repository.listener;

public interface CountListener {
    
    public abstract void onCountChanged(int count);
}
