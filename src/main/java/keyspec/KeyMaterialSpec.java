/*
 * KeySpec that carries a round count, two short matrices and a short array exactly as given. The
 * getters return the stored arrays themselves, not copies, so any change a caller makes to them
 * shows through the spec.
 */
package keyspec;

import java.security.spec.KeySpec;

public class KeyMaterialSpec implements KeySpec {

    private int rounds;
    private short[][] sboxes;
    private short[][] keys;
    private short[] table;

    public KeyMaterialSpec(int rounds, short[][] sboxes, short[][] keys, short[] table) {
        this.rounds = rounds;
        this.sboxes = sboxes;
        this.keys = keys;
        this.table = table;
    }

    public short[][] getSboxes() {
        return sboxes;
    }

    public short[] getTable() {
        return table;
    }

    public short[][] getKeys() {
        return keys;
    }

    public int getRounds() {
        return rounds;
    }
}
