/*
 * Immutable holder of a method, herb and potion with value-based equality: two events are equal
 * when each of the three fields is equal or both are null, and hashCode mixes the same fields so
 * equal events hash alike.
 */
package app.herblore.potions;

import lombok.Value;

@Value
public class HerbloreTaskProgressEvent {

    PotionStage method;
    Herb herb;
    Potion potion;

    static {
        initConstants();
    }

    @Override
    public int hashCode() {
        // Prime 59, seed 1 and 43 for a null field; with all three null the result is
        // ((1*59+43)*59+43)*59+43 = 357642.
        final int prime = constants[2];
        int result = constants[0];
        final Object $method = method;
        result = result * prime + ($method == null ? constants[3] : $method.hashCode());
        final Object $herb = herb;
        result = result * prime + ($herb == null ? constants[3] : $herb.hashCode());
        final Object $potion = potion;
        result = result * prime + ($potion == null ? constants[3] : $potion.hashCode());

        return result;
    }

    @Override
    public boolean equals(final Object o) {
        // constants[0] is 1 and constants[1] is 0, so these returns give true and false.
        if (o == this) return constants[0] != 0;
        if (!(o instanceof HerbloreTaskProgressEvent)) return constants[1] != 0;
        final HerbloreTaskProgressEvent other = (HerbloreTaskProgressEvent) o;
        final Object this$method = getMethod();
        final Object other$method = other.getMethod();

        // Each field is compared null-safely, in the same order hashCode mixes them.
        if (this$method == null) {
            if (other$method != null) return constants[1] != 0;
        } else if (!this$method.equals(other$method)) return constants[1] != 0;
        final Object this$herb = getHerb();
        final Object other$herb = other.getHerb();
        if (this$herb == null) {
            if (other$herb != null) return constants[1] != 0;
        } else {
            if (!this$herb.equals(other$herb)) return constants[1] != 0;
        }
        final Object this$potion = getPotion();
        final Object other$potion = other.getPotion();

        if (this$potion == null) {
            if (other$potion != null) return constants[1] != 0;
        } else { if (!this$potion.equals(other$potion)) return constants[1] != 0; }

        return constants[0] != 0;

    }

    public Potion getPotion() {
        return this.potion;
    }

    public Herb getHerb() {
        return this.herb;
    }

    public PotionStage getMethod() {
        return this.method;
    }

    /**
     * Stores the arguments as given; null is allowed for any field and is handled by equals and
     * hashCode.
     */
    public HerbloreTaskProgressEvent(final PotionStage method, final Herb herb,
                                     final Potion potion) {
        this.method = method;
        this.herb = herb;
        this.potion = potion;
    }

    @Override
    public String toString() {
        return "HerbloreTaskProgressEvent(method=" + this.getMethod() +
                ", herb=" + this.getHerb() + ", potion=" + this.getPotion() + ")";
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[4];
        constants[0] = (1 & -1);
        constants[1] = 0;
        constants[2] = 59;
        constants[3] = 43;
    }

}
