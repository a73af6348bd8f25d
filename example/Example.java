/*
 * Demonstrates three pieces of the collection library in turn: a Chain of Step links whose
 * listener prints every event, a SortedSetMap grouping numbers by parity, and a
 * ClassFeatureManager subclass that resolves a name for a class through its hierarchy.
 */
import com.pelroza.collection.Chain;
import com.pelroza.collection.ChainLink;
import com.pelroza.collection.ClassFeatureManager;
import com.pelroza.collection.CollectionMap;
import com.pelroza.collection.SortedSetMap;

public class Example
{
    public static void main(String[] args)
    {
        // The listener uses the event type as an index into this array, so the names must line up
        // with the numeric values getType returns for added, removed and changed events.
        String[] types = {"ADDED", "REMOVED", "CHANGED"};
        Chain<Step> chain = new Chain<>();
        chain.addChainListener(e -> System.out.println(types[e.getType()] + " " + e.getElement()));
        Step dry = new Step("dry");
        chain.addNew(new Step("wash"));
        chain.addNew(dry);
        // Inserting at index 1 gives wash, rinse, dry, and moving dry up then swaps it with rinse,
        // while the chain keeps the positions numbered 0, 1, 2 in the new order.
        chain.insertNew(1, new Step("rinse"));
        chain.moveUp(dry);
        System.out.println("chain: " + chain.elements());

        // Duplicate values under a key are stored once, so the second 4 under "even" does not
        // raise the child count.
        CollectionMap<String, Integer> numbers = new SortedSetMap<>();
        numbers.add("odd", 3);
        numbers.add("odd", 1);
        numbers.add("even", 4);
        numbers.add("even", 2);
        numbers.add("even", 4);
        System.out.println("keys " + numbers.keySet() + ", values " + numbers.getValues()
            + ", count " + numbers.getChildrenCount());

        Names names = new Names();
        System.out.println("int: " + names.nameOf(int.class) + ", Long: " + names.nameOf(Long.class)
            + ", String: " + names.nameOf(String.class));
    }

    static class Step implements ChainLink
    {
        private final String name;
        /**
         * Written by the chain whenever the step is numbered or moved, and shown by toString.
         */
        private int position;

        Step(String name)
        {
            this.name = name;
        }

        public void setChainPosition(int position)
        {
            this.position = position;
        }

        public int getChainPosition()
        {
            return position;
        }

        public String toString()
        {
            return position + ":" + name;
        }
    }

    /**
     * Integer's entry also covers int, Long has no entry and resolves to Number's, and String
     * resolves to Object's.
     */
    static class Names extends ClassFeatureManager<String>
    {
        Names()
        {
            setFeature(Object.class, "object");
            setFeature(Number.class, "number");
            setFeature(Integer.class, "integer");
        }

        String nameOf(Class aClass)
        {
            return getFeature(aClass);
        }
    }
}
