/*
 * Stand-in for Realm Java's RealmObject (Realm is not served, and its native core cannot load on
 * the JVM). Model classes extend it; the stand-in Realm keeps them by Java serialization.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
