/*
 * Describes one registered component: its public interfaces, dependencies, exported interfaces, an
 * integer type and the factory that produces its instance. create builds a component around an
 * existing object with no dependencies, while builder hands off to ComponentBuilder with no extra
 * interfaces.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final int type;
    public final ComponentFactoryHolder factory;
    public final int lifecycle;
    public final Set dependencies;
    public final Set publicInterfaces;
    public final Set exportedInterfaces;

    /**
     * Keeps read-only views of the passed sets; lifecycle is fixed at 0 whatever the arguments.
     */
    public Component(HashSet publicInterfaces, HashSet dependencies, int type, ComponentFactoryHolder factory, HashSet exportedInterfaces) {
        this.publicInterfaces = Collections.unmodifiableSet(publicInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.lifecycle = 0;
        this.type = type;
        this.factory = factory;
        this.exportedInterfaces = Collections.unmodifiableSet(exportedInterfaces);
    }

    public static ComponentBuilder builder(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Component<");
        sb.append(Arrays.toString(publicInterfaces.toArray()));
        sb.append(">{");
        sb.append(lifecycle);
        sb.append(", type=");
        sb.append(type);
        sb.append(", deps=");
        // Produces text such as Component<[A]>{0, type=0, deps=[]}, with the lifecycle value
        // printed unlabelled after the brace.
        return sb.toString() + Arrays.toString(dependencies.toArray()) + "}";
    }

    public static Component create(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(cls);
        // Every extra interface is checked before any is added, so a null anywhere fails with
        // "Null interface" and no component is built.
        for (Class cls2 : clsArr) {
            if (cls2 == null) {
                throw new NullPointerException("Null interface");
            }
        }
        // Duplicates collapse in the set, so create(o, A.class, A.class) lists A only once.
        Collections.addAll(hashSet, clsArr);
        // Copies the sets before wrapping; dependencies and exported interfaces stay empty, type
        // is 0 and obj is wrapped in a ConstantFactory.
        return new Component(new HashSet(hashSet), new HashSet(hashSet2), 0, new ConstantFactory(obj), hashSet3);
    }
}
