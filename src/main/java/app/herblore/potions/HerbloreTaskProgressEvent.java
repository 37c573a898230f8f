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
        final int prime = constants[2];
        int result = constants[0];
        final Object $method = (method);
        result = result * prime + (isNull($method) ? constants[3] : $method.hashCode());
        final Object $herb = (herb);
        result = result * prime + (isNull($herb) ? constants[3] : $herb.hashCode());
        final Object $potion = (potion);
        result = result * prime + (isNull($potion) ? constants[3] : $potion.hashCode());

        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (isSame(o, this)) return constants[0] != 0;
        if (isZero((o instanceof HerbloreTaskProgressEvent ? 1 : 0))) return constants[1] != 0;
        final HerbloreTaskProgressEvent other = (HerbloreTaskProgressEvent) o;
        final Object this$method = (getMethod());
        final Object other$method = (other.getMethod());

        if (isNull(this$method)) {
            if (isNotNull(other$method)) return constants[1] != 0;
        } else if (( this$method.equals( other$method ) ? 1 : 0 ) == 0) return constants[1] != 0;
        final Object this$herb = (getHerb());
        final Object other$herb = (other.getHerb());
        if (isNull(this$herb)) {
            if (isNotNull( other$herb )) return constants[1] != 0;
        } else {
            if (( this$herb.equals( other$herb ) ? 1 : 0 ) == 0) return constants[1] != 0;
        }
        final Object this$potion = (getPotion());
        final Object other$potion = (other.getPotion());

        if (isNull(this$potion)) {
            if (isNotNull( other$potion )) return constants[1] != 0;
        } else { if (( this$potion.equals( other$potion ) ? 1 : 0 ) == 0) return constants[1] != 0; }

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
    private static boolean isNull(Object o) { return o == null; }
    private static boolean isSame(Object o1, Object o2) { return o1 == o2; }
    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean isZero(int n) { return n == 0; }
    private static void initConstants() {
        constants = new int[4];
        constants[0] = (1 & -1);
        constants[1] = 0;
        constants[2] = 59;
        constants[3] = 43;
    }

}
