package util.collections;

/**
 * The base of the collection function classes (the Kotlin stdlib's facade parts); it declares no
 * members of its own.
 */
class CollectionBase {
}
