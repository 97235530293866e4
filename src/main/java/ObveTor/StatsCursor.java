/*
 * Groups five Counter objects and an int cursor; reset clears each counter in place and puts the
 * cursor back to -1, its starting value.
 */
package ObveTor;

public class StatsCursor implements Cloneable {
   private Counter counterA;
   private Counter counterB;
   private Counter counterC;
   private int cursor;
   private Counter counterE;
   private Counter counterF;
   
   public StatsCursor() {
      this.counterA = new Counter();
      this.counterB = new Counter();
      this.counterC = new Counter();
      this.counterE = new Counter();
      this.counterF = new Counter();
      this.cursor = -1;
   }
   
   public void reset() {
      this.counterA.clear();
      this.counterB.clear();
      this.counterC.clear();
      this.cursor = -1;
      this.counterE.clear();
      this.counterF.clear();
   }
   
   /**
    * Object.clone copies fields shallowly, so a clone shares its Counter objects with the
    * original, and a reset on either clears both.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
