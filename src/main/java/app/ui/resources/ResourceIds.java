/*
 * Declares a table of named integer data in two forms: scalar int constants, each between 0 and
 * 66, and int arrays whose values lie either near 16.8 million or near 2.13 billion. The class has
 * no methods, so nothing here computes, validates or links one value to another; every value is
 * fixed in the source. Many scalars share a value, and several arrays repeat values or whole runs
 * of values from other arrays. The scalars and the arrays are set up differently at run time, as
 * the class comment below explains.
 */
package app.ui.resources;

/**
 * Final and holding only static fields, so the type serves as a namespace read through its field
 * names. Reading any scalar below does not initialize the class, because each is a constant
 * variable that javac copies into the reading class. Reading any array field does trigger
 * initialization, which is when the static initializer builds every array in this class.
 */
public final class ResourceIds {
    /**
     * Each scalar is a static final int set from a literal, so its value is compiled into every
     * class that reads it. After changing a value here, every reader must be recompiled, or it
     * keeps the old number. Values repeat freely, for example resIdF, resIdD6, resIdI8 and resIdV
     * all hold 1.
     */
    public static final int resIdF = 1;
    /**
     * resIdC6, resIdQ2 and resIdQ4 all hold 0, and more than thirty other scalars in this class
     * also hold 0. Two of these names can never be case labels in one switch statement, because
     * Java rejects duplicate case constants at compile time. A name also cannot be recovered from
     * its value, since one value maps to many names.
     */
    public static final int resIdC6 = 0;
    public static final int resIdQ2 = 0;
    public static final int resIdQ4 = 0;
    /**
     * resIdA0 through resIdZ0 hold consecutive values. A0 is 8, each next capital letter adds one,
     * and Z0 is 33. Further down, resIda0 through resIdo0 run from 6 to 20, so the two runs
     * overlap, for example resIdc0 and resIdA0 are both 8.
     */
    public static final int resIdA0 = 8;
    /**
     * resIdA1 through resIdU1 run without a gap from 2 up to 22, one step per letter. The capital
     * run then stops: resIdV1 is not declared, and resIdW1 and resIdX1 begin again at 0 and 1.
     */
    public static final int resIdA1 = 2;
    /**
     * The "3" names with capital letters do not form one run. A3, B3 and C3 hold 2 to 4, then D3
     * jumps to 6, so no capital-letter "3" name holds 5 in that stretch. I3 restarts at 0 and
     * counts up to R3 at 9, and T3 restarts again at 0 through Z3 at 6.
     */
    public static final int resIdA3 = 2;
    public static final int resIdA4 = 2;
    /**
     * resIdA7 through resIdZ7 climb one per letter from 7 to 32. resIda7 and resIdb7 do not
     * continue that count; they hold 24 and 25, the same values as resIdR7 and resIdS7.
     */
    public static final int resIdA7 = 7;
    /**
     * resIdA8 through resIdF8 hold 61 to 66, the largest scalars in the class. They continue the
     * lowercase "8" run that begins with resIda8 at 33 further down. resIdH8, resIdI8 and resIdJ8
     * instead hold 0, 1 and 2.
     */
    public static final int resIdA8 = 61;
    public static final int resIdB0 = 9;
    public static final int resIdB1 = 3;
    public static final int resIdB3 = 3;
    public static final int resIdB4 = 3;
    public static final int resIdB7 = 8;
    public static final int resIdB8 = 62;
    public static final int resIdC0 = 10;
    public static final int resIdC1 = 4;
    public static final int resIdC3 = 4;
    public static final int resIdC4 = 4;
    public static final int resIdC7 = 9;
    public static final int resIdC8 = 63;
    public static final int resIdD0 = 11;
    public static final int resIdD1 = 5;
    public static final int resIdD3 = 6;
    /**
     * resIdD5, resIdI5, resIdK5, resIdN5 and resIdY5 all hold 0. From resIdN5 the capital "5"
     * names rise by one per letter to resIdW5 at 9. resIdY5 and resIdZ5 restart at 0 and 1, and
     * resIda5 continues the N5 count at 10.
     */
    public static final int resIdD5 = 0;
    /**
     * resIdC6 at 0, here resIdD6 at 1, and onward to resIdZ6 at 23 form a gapless run with one
     * step per capital letter. The lowercase "6" names do not extend it. resIda6 is 2, and later
     * the k6 to r6 stretch starts over at 0.
     */
    public static final int resIdD6 = 1;
    public static final int resIdD7 = 10;
    public static final int resIdD8 = 64;
    /**
     * The single-letter capitals resIdE through resIdP count 0 to 11 in letter order, with resIdF
     * at 1 declared first above. resIdU through resIdZ start over at 0 and reach 5. Code that
     * treats these names as one contiguous range would get repeated values, not distinct ones.
     */
    public static final int resIdE = 0;
    public static final int resIdE0 = 12;
    public static final int resIdE1 = 6;
    public static final int resIdE3 = 7;
    public static final int resIdE6 = 2;
    public static final int resIdE7 = 11;
    public static final int resIdE8 = 65;
    public static final int resIdF0 = 13;
    public static final int resIdF1 = 7;
    public static final int resIdF3 = 8;
    public static final int resIdF6 = 3;
    public static final int resIdF7 = 12;
    public static final int resIdF8 = 66;
    public static final int resIdG = 2;
    public static final int resIdG0 = 14;
    public static final int resIdG1 = 8;
    public static final int resIdG3 = 9;
    public static final int resIdG6 = 4;
    public static final int resIdG7 = 13;
    public static final int resIdH = 3;
    public static final int resIdH0 = 15;
    public static final int resIdH1 = 9;
    public static final int resIdH6 = 5;
    public static final int resIdH7 = 14;
    /**
     * This is one of three short "8" names holding 0, 1 and 2 for H8, I8 and J8. Their values
     * collide with many unrelated scalars, so a value of 1 read at run time cannot tell resIdI8
     * apart from resIdF or resIdD6.
     */
    public static final int resIdH8 = 0;
    public static final int resIdI = 4;
    public static final int resIdI0 = 16;
    public static final int resIdI1 = 10;
    /**
     * resIdI3 through resIdR3 count 0 to 9 with one step per letter. resIdS3 is not among the
     * capitals, and resIdT3 restarts the count at 0.
     */
    public static final int resIdI3 = 0;
    public static final int resIdI5 = 0;
    public static final int resIdI6 = 6;
    public static final int resIdI7 = 15;
    public static final int resIdI8 = 1;
    public static final int resIdJ = 5;
    public static final int resIdJ0 = 17;
    public static final int resIdJ1 = 11;
    public static final int resIdJ3 = 1;
    public static final int resIdJ6 = 7;
    public static final int resIdJ7 = 16;
    public static final int resIdJ8 = 2;
    public static final int resIdK = 6;
    public static final int resIdK0 = 18;
    public static final int resIdK1 = 12;
    public static final int resIdK3 = 2;
    public static final int resIdK5 = 0;
    public static final int resIdK6 = 8;
    public static final int resIdK7 = 17;
    public static final int resIdL = 7;
    public static final int resIdL0 = 19;
    public static final int resIdL1 = 13;
    public static final int resIdL3 = 3;
    public static final int resIdL6 = 9;
    public static final int resIdL7 = 18;
    public static final int resIdM = 8;
    public static final int resIdM0 = 20;
    public static final int resIdM1 = 14;
    public static final int resIdM3 = 4;
    public static final int resIdM6 = 10;
    public static final int resIdM7 = 19;
    public static final int resIdN = 9;
    public static final int resIdN0 = 21;
    public static final int resIdN1 = 15;
    public static final int resIdN3 = 5;
    public static final int resIdN5 = 0;
    public static final int resIdN6 = 11;
    public static final int resIdN7 = 20;
    public static final int resIdO = 10;
    public static final int resIdO0 = 22;
    public static final int resIdO1 = 16;
    public static final int resIdO3 = 6;
    public static final int resIdO5 = 1;
    public static final int resIdO6 = 12;
    public static final int resIdO7 = 21;
    public static final int resIdP = 11;
    public static final int resIdP0 = 23;
    public static final int resIdP1 = 17;
    public static final int resIdP3 = 7;
    public static final int resIdP5 = 2;
    public static final int resIdP6 = 13;
    public static final int resIdP7 = 22;
    public static final int resIdQ0 = 24;
    public static final int resIdQ1 = 18;
    public static final int resIdQ3 = 8;
    public static final int resIdQ5 = 3;
    public static final int resIdQ6 = 14;
    public static final int resIdQ7 = 23;
    public static final int resIdR0 = 25;
    public static final int resIdR1 = 19;
    /**
     * resIdQ2 through resIdT2 hold 0 to 3, and resIdW2 through resIdZ2 repeat the same 0 to 3. The
     * lowercase "2" names form still shorter runs that restart at 0, for example l2 and m2, then
     * r2 and s2, then w2, x2 and y2.
     */
    public static final int resIdR2 = 1;
    public static final int resIdR3 = 9;
    /**
     * resIdQ4 at 0, then resIdR4 through resIdZ4 at 1 to 9, form a ten-value run. resIda4 drops
     * back to 7, the same as resIdX4, before resIdb4 and resIdc4 resume at 11 and 12.
     */
    public static final int resIdR4 = 1;
    public static final int resIdR5 = 4;
    public static final int resIdR6 = 15;
    public static final int resIdR7 = 24;
    public static final int resIdS0 = 26;
    public static final int resIdS1 = 20;
    public static final int resIdS2 = 2;
    public static final int resIdS4 = 2;
    public static final int resIdS5 = 5;
    public static final int resIdS6 = 16;
    public static final int resIdS7 = 25;
    public static final int resIdT0 = 27;
    public static final int resIdT1 = 21;
    public static final int resIdT2 = 3;
    /**
     * resIdT3 begins a second capital "3" run at 0. It rises to resIdZ3 at 6, skipping only the
     * missing S3 name, so values 0 to 6 here repeat those of I3 to O3.
     */
    public static final int resIdT3 = 0;
    public static final int resIdT4 = 3;
    public static final int resIdT5 = 6;
    public static final int resIdT6 = 17;
    public static final int resIdT7 = 26;
    /**
     * resIdU through resIdZ hold 0 to 5, reusing the values already taken by resIdE through
     * resIdJ.
     */
    public static final int resIdU = 0;
    public static final int resIdU0 = 28;
    public static final int resIdU1 = 22;
    public static final int resIdU3 = 1;
    public static final int resIdU4 = 4;
    public static final int resIdU5 = 7;
    public static final int resIdU6 = 18;
    public static final int resIdU7 = 27;
    public static final int resIdV = 1;
    public static final int resIdV0 = 29;
    public static final int resIdV3 = 2;
    public static final int resIdV4 = 5;
    public static final int resIdV5 = 8;
    public static final int resIdV6 = 19;
    public static final int resIdV7 = 28;
    public static final int resIdW = 2;
    public static final int resIdW0 = 30;
    public static final int resIdW1 = 0;
    public static final int resIdW2 = 0;
    public static final int resIdW3 = 3;
    public static final int resIdW4 = 6;
    public static final int resIdW5 = 9;
    public static final int resIdW6 = 20;
    public static final int resIdW7 = 29;
    public static final int resIdX = 3;
    public static final int resIdX0 = 31;
    public static final int resIdX1 = 1;
    public static final int resIdX2 = 1;
    public static final int resIdX3 = 4;
    public static final int resIdX4 = 7;
    public static final int resIdX6 = 21;
    public static final int resIdX7 = 30;
    public static final int resIdY = 4;
    public static final int resIdY0 = 32;
    public static final int resIdY2 = 2;
    public static final int resIdY3 = 5;
    public static final int resIdY4 = 8;
    public static final int resIdY5 = 0;
    public static final int resIdY6 = 22;
    public static final int resIdY7 = 31;
    public static final int resIdZ = 5;
    public static final int resIdZ0 = 33;
    public static final int resIdZ2 = 3;
    public static final int resIdZ3 = 6;
    public static final int resIdZ4 = 9;
    public static final int resIdZ5 = 1;
    public static final int resIdZ6 = 23;
    public static final int resIdZ7 = 32;
    /**
     * resIda0 through resIdo0 rise by one from 6 to 20. resIdr0 then holds 3, and resIdt0 through
     * resIdz0 run 0, 1, 3, 4, 5, 6, 7, with no lowercase "0" name holding 2 there.
     */
    public static final int resIda0 = 6;
    /**
     * resIda1 through resIdg1 hold 34 to 41 except that the step from resIdd1 at 37 to resIde1 at
     * 39 skips 38. Nothing in the class requires these values to be gapless.
     */
    public static final int resIda1 = 34;
    public static final int resIda4 = 7;
    public static final int resIda5 = 10;
    public static final int resIda6 = 2;
    public static final int resIda7 = 24;
    /**
     * resIda8 through resIdx8 climb one per letter from 33 to 56. resIdy8 jumps to 59 and resIdz8
     * is 60, and the run then carries on into resIdA8 at 61. No "8" name holds 57 or 58.
     */
    public static final int resIda8 = 33;
    public static final int resIdb0 = 7;
    public static final int resIdb1 = 35;
    /**
     * resIdb3 through resIdr3 rise from 0 to 16 without a gap. resIds3 then jumps to 19 and
     * resIdt3 to 20, while resIdv3, resIdw3 and resIdx3 restart at 0, 1 and 2.
     */
    public static final int resIdb3 = 0;
    public static final int resIdb4 = 11;
    public static final int resIdb5 = 11;
    public static final int resIdb6 = 3;
    public static final int resIdb7 = 25;
    public static final int resIdb8 = 34;
    public static final int resIdc0 = 8;
    public static final int resIdc1 = 36;
    public static final int resIdc3 = 1;
    public static final int resIdc4 = 12;
    public static final int resIdc5 = 12;
    public static final int resIdc6 = 4;
    public static final int resIdc8 = 35;
    public static final int resIdd0 = 9;
    public static final int resIdd1 = 37;
    public static final int resIdd3 = 2;
    public static final int resIdd5 = 13;
    public static final int resIdd6 = 5;
    /**
     * resIdd7 through resIdn7 count 0 to 10. The next two steps skip: resIdo7 is 12 and resIdp7 is
     * 14.
     */
    public static final int resIdd7 = 0;
    public static final int resIdd8 = 36;
    public static final int resIde0 = 10;
    public static final int resIde1 = 39;
    public static final int resIde3 = 3;
    /**
     * The lowercase "4" names form short runs that restart at 0: e4 to g4 hold 0 to 2, j4 and k4
     * hold 0 and 1, m4 and n4 hold 0 and 1, p4 to r4 hold 0 to 2, and t4 to v4 hold 0 to 2.
     * Further on, y4 and z4 hold 0 and 1.
     */
    public static final int resIde4 = 0;
    public static final int resIde5 = 14;
    public static final int resIde6 = 6;
    public static final int resIde7 = 1;
    public static final int resIde8 = 37;
    public static final int resIdf0 = 11;
    public static final int resIdf1 = 40;
    public static final int resIdf3 = 4;
    public static final int resIdf4 = 1;
    public static final int resIdf5 = 15;
    /**
     * resIdf6 is 9 and resIdg6 is 10, while resIda6 through resIde6 run 2 to 6. So no name from a6
     * to g6 holds 7 or 8.
     */
    public static final int resIdf6 = 9;
    public static final int resIdf7 = 2;
    public static final int resIdf8 = 38;
    public static final int resIdg0 = 12;
    public static final int resIdg1 = 41;
    public static final int resIdg3 = 5;
    public static final int resIdg4 = 2;
    public static final int resIdg5 = 16;
    public static final int resIdg6 = 10;
    public static final int resIdg7 = 3;
    public static final int resIdg8 = 39;
    public static final int resIdh0 = 13;
    public static final int resIdh3 = 6;
    public static final int resIdh5 = 17;
    public static final int resIdh7 = 4;
    public static final int resIdh8 = 40;
    public static final int resIdi0 = 14;
    /**
     * resIdi1 through resIdo1 count 0 to 6. Later "1" names restart in pairs or triples: r1 and s1
     * hold 0 and 1, u1 to w1 hold 0 to 2, and y1 and z1 hold 0 and 1.
     */
    public static final int resIdi1 = 0;
    public static final int resIdi3 = 7;
    public static final int resIdi5 = 18;
    public static final int resIdi7 = 5;
    public static final int resIdi8 = 41;
    public static final int resIdj0 = 15;
    public static final int resIdj1 = 1;
    public static final int resIdj3 = 8;
    public static final int resIdj4 = 0;
    public static final int resIdj5 = 19;
    public static final int resIdj7 = 6;
    public static final int resIdj8 = 42;
    public static final int resIdk0 = 16;
    public static final int resIdk1 = 2;
    public static final int resIdk3 = 9;
    public static final int resIdk4 = 1;
    public static final int resIdk5 = 20;
    /**
     * resIdk6 through resIdr6 hold 0 to 7, one step per letter, reusing values already held by C6
     * to J6.
     */
    public static final int resIdk6 = 0;
    public static final int resIdk7 = 7;
    public static final int resIdk8 = 43;
    /**
     * resIdl through resIds, the single lowercase letters from l to s, count 0 to 7. resIdv,
     * resIdw and resIdx start over at 0 to 2.
     */
    public static final int resIdl = 0;
    public static final int resIdl0 = 17;
    public static final int resIdl1 = 3;
    public static final int resIdl2 = 0;
    public static final int resIdl3 = 10;
    public static final int resIdl5 = 21;
    public static final int resIdl6 = 1;
    public static final int resIdl7 = 8;
    public static final int resIdl8 = 44;
    public static final int resIdm = 1;
    public static final int resIdm0 = 18;
    public static final int resIdm1 = 4;
    public static final int resIdm2 = 1;
    public static final int resIdm3 = 11;
    public static final int resIdm4 = 0;
    public static final int resIdm5 = 22;
    public static final int resIdm6 = 2;
    public static final int resIdm7 = 9;
    public static final int resIdm8 = 45;
    public static final int resIdn = 2;
    public static final int resIdn0 = 19;
    public static final int resIdn1 = 5;
    public static final int resIdn3 = 12;
    public static final int resIdn4 = 1;
    public static final int resIdn5 = 23;
    public static final int resIdn6 = 3;
    public static final int resIdn7 = 10;
    public static final int resIdn8 = 46;
    public static final int resIdo = 3;
    public static final int resIdo0 = 20;
    public static final int resIdo1 = 6;
    public static final int resIdo3 = 13;
    public static final int resIdo5 = 24;
    public static final int resIdo6 = 4;
    public static final int resIdo7 = 12;
    public static final int resIdo8 = 47;
    public static final int resIdp = 4;
    public static final int resIdp2 = 0;
    public static final int resIdp3 = 14;
    public static final int resIdp4 = 0;
    public static final int resIdp5 = 25;
    public static final int resIdp6 = 5;
    public static final int resIdp7 = 14;
    public static final int resIdp8 = 48;
    public static final int resIdq = 5;
    public static final int resIdq3 = 15;
    public static final int resIdq4 = 1;
    public static final int resIdq5 = 26;
    public static final int resIdq6 = 6;
    public static final int resIdq8 = 49;
    public static final int resIdr = 6;
    public static final int resIdr0 = 3;
    public static final int resIdr1 = 0;
    public static final int resIdr2 = 0;
    public static final int resIdr3 = 16;
    public static final int resIdr4 = 2;
    public static final int resIdr5 = 27;
    public static final int resIdr6 = 7;
    /**
     * resIdr7 and resIdt7 both hold 0. resIdu7 through resIdz7 then count 1 to 6.
     */
    public static final int resIdr7 = 0;
    public static final int resIdr8 = 50;
    public static final int resIds = 7;
    public static final int resIds1 = 1;
    public static final int resIds2 = 1;
    public static final int resIds3 = 19;
    public static final int resIds5 = 30;
    public static final int resIds8 = 51;
    public static final int resIdt0 = 0;
    public static final int resIdt3 = 20;
    public static final int resIdt4 = 0;
    public static final int resIdt5 = 31;
    public static final int resIdt7 = 0;
    public static final int resIdt8 = 52;
    public static final int resIdu0 = 1;
    public static final int resIdu1 = 0;
    public static final int resIdu4 = 1;
    public static final int resIdu5 = 32;
    public static final int resIdu7 = 1;
    public static final int resIdu8 = 53;
    public static final int resIdv = 0;
    public static final int resIdv0 = 3;
    public static final int resIdv1 = 1;
    public static final int resIdv3 = 0;
    public static final int resIdv4 = 2;
    public static final int resIdv5 = 33;
    public static final int resIdv7 = 2;
    public static final int resIdv8 = 54;
    public static final int resIdw = 1;
    public static final int resIdw0 = 4;
    public static final int resIdw1 = 2;
    public static final int resIdw2 = 0;
    public static final int resIdw3 = 1;
    public static final int resIdw5 = 34;
    public static final int resIdw7 = 3;
    public static final int resIdw8 = 55;
    public static final int resIdx = 2;
    public static final int resIdx0 = 5;
    public static final int resIdx2 = 1;
    public static final int resIdx3 = 2;
    public static final int resIdx7 = 4;
    public static final int resIdx8 = 56;
    public static final int resIdy0 = 6;
    public static final int resIdy1 = 0;
    public static final int resIdy2 = 2;
    public static final int resIdy4 = 0;
    public static final int resIdy7 = 5;
    public static final int resIdy8 = 59;
    public static final int resIdz0 = 7;
    public static final int resIdz1 = 1;
    public static final int resIdz3 = 1;
    public static final int resIdz4 = 1;
    public static final int resIdz6 = 0;
    public static final int resIdz7 = 6;
    public static final int resIdz8 = 60;
    /**
     * First of the int arrays. Each is created by the static initializer, so its contents exist
     * only once the class has been initialized. This one holds 29 values in ascending order, all
     * in the high range, so valid indexes are 0 to 28. Its 2130968907 to 2130968912 stretch also
     * appears, in the same order, inside styleableAttrsK8.
     */
    public static final int[] styleableAttrsa = {
        2130968653, 2130968660, 2130968661, 2130968907,
        2130968908, 2130968909, 2130968910, 2130968911,
        2130968912, 2130968951, 2130968973, 2130968974,
        2130969013, 2130969152, 2130969159, 2130969167,
        2130969168, 2130969181, 2130969201, 2130969234,
        2130969361, 2130969524, 2130969594, 2130969606,
        2130969607, 2130969767, 2130969771, 2130969909,
        2130969922
    };
    /**
     * Holds exactly one value, at index 0. The same number is the first element of
     * styleableAttrsM2, styleableAttrsf2 and styleableAttrsP4, so any search for it finds a match
     * in all four arrays.
     */
    public static final int[] styleableAttrsb = {
        16842931
    };
    /**
     * One value. It also appears in styleableAttrsq0, styleableAttrsa2, styleableAttrsb2,
     * styleableAttrsd2, styleableAttrsK8 and styleableAttrsL8, alongside its neighbour 16843072.
     */
    public static final int[] styleableAttrsc = {
        16843071
    };
    /**
     * Empty, with length 0. A loop over it runs zero times, and reading any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableAttrsd = {};
    /**
     * Six ascending values. Five of them, 2130968653, 2130968660, 2130969152, 2130969771 and
     * 2130969922, also appear in styleableAttrsa. The sixth, 2130968836, does not.
     */
    public static final int[] styleableAttrse = {
        2130968653, 2130968660, 2130968836, 2130969152,
        2130969771, 2130969922
    };
    public static final int[] styleableAttrsf = {
        2130969040, 2130969207
    };
    /**
     * Eight values. One low-range value at index 0 is followed by seven high-range values in
     * ascending order.
     */
    public static final int[] styleableAttrsg = {
        16842994, 2130968725, 2130968726, 2130969350,
        2130969351, 2130969519, 2130969705, 2130969719
    };
    /**
     * Holds the same six values, in the same order, as styleableAttrsu6. The two are separate
     * array objects, so == between them is false while Arrays.equals returns true.
     */
    public static final int[] styleableAttrsh = {
        16843036, 16843156, 16843157, 16843158,
        16843532, 16843533
    };
    /**
     * Two ascending values. The second, 16843161, is the only element of styleableAttrsv6 and the
     * first element of styleableAttrsj.
     */
    public static final int[] styleableAttrsi = {
        16842960, 16843161
    };
    public static final int[] styleableAttrsj = {
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * Eight ascending values: three from the low range at indexes 0 to 2, then five from the high
     * range.
     */
    public static final int[] styleableAttrsk = {
        16842964, 16843919, 16844096, 2130969013,
        2130969041, 2130969338, 2130969339, 2130969753
    };
    /**
     * Four values, 2130969747, 2130969748, 2130969750 and 2130969751. The missing 2130969749
     * appears in styleableAttrsS3.
     */
    public static final int[] styleableAttrst = {
        2130969747, 2130969748, 2130969750, 2130969751
    };
    public static final int[] styleableAttrsu = {
        2130969333, 2130969334, 2130969335
    };
    public static final int[] styleableAttrsy = {
        16843033, 2130969737, 2130969907, 2130969908
    };
    public static final int[] styleableAttrsz = {
        16843074, 2130969900, 2130969901, 2130969902
    };
    /**
     * Seven values, all in the low range, in ascending order.
     */
    public static final int[] styleableAttrsA = {
        16842804, 16843117, 16843118, 16843119,
        16843120, 16843666, 16843667
    };
    /**
     * 22 values, one low then 21 high. Four of the high ones, 2130969109, 2130969118, 2130969816
     * and 2130969873, are also the last four elements of styleableAttrsc7.
     */
    public static final int[] styleableAttrsB = {
        16842804, 2130968646, 2130968647, 2130968648,
        2130968649, 2130968650, 2130968988, 2130968989,
        2130968990, 2130968991, 2130968993, 2130968994,
        2130968995, 2130968996, 2130969017, 2130969075,
        2130969109, 2130969118, 2130969261, 2130969343,
        2130969816, 2130969873
    };
    /**
     * The largest array in the class, with 127 values, so valid indexes run from 0 to 126. Two
     * low-range values come first, then 125 high-range values rising to 2130970009, which still
     * fits below Integer.MAX_VALUE of 2147483647.
     */
    public static final int[] styleableAttrsC = {
        16842839, 16842926, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588,
        2130968589, 2130968590, 2130968591, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968597,
        2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605,
        2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968612, 2130968613,
        2130968614, 2130968615, 2130968619, 2130968623,
        2130968624, 2130968625, 2130968626, 2130968645,
        2130968692, 2130968718, 2130968719, 2130968720,
        2130968721, 2130968722, 2130968728, 2130968729,
        2130968768, 2130968779, 2130968849, 2130968850,
        2130968851, 2130968853, 2130968854, 2130968855,
        2130968856, 2130968879, 2130968881, 2130968892,
        2130968922, 2130968969, 2130968970, 2130968971,
        2130968977, 2130968982, 2130969001, 2130969002,
        2130969005, 2130969006, 2130969012, 2130969167,
        2130969194, 2130969346, 2130969347, 2130969348,
        2130969349, 2130969352, 2130969353, 2130969354,
        2130969355, 2130969356, 2130969357, 2130969358,
        2130969359, 2130969360, 2130969558, 2130969559,
        2130969560, 2130969593, 2130969595, 2130969614,
        2130969616, 2130969617, 2130969618, 2130969658,
        2130969660, 2130969661, 2130969662, 2130969729,
        2130969730, 2130969780, 2130969839, 2130969841,
        2130969842, 2130969843, 2130969845, 2130969846,
        2130969847, 2130969848, 2130969860, 2130969862,
        2130969926, 2130969927, 2130969929, 2130969930,
        2130969983, 2130970000, 2130970001, 2130970002,
        2130970003, 2130970004, 2130970005, 2130970006,
        2130970007, 2130970008, 2130970009
    };
    public static final int[] styleableAttrsD = {
        2130968654, 2130968664, 2130968665, 2130968667,
        2130968668, 2130968669, 2130969169, 2130969170,
        2130969428, 2130969535, 2130969981, 2130969982
    };
    public static final int[] styleableAttrsQ = {
        16843065, 2130969157, 2130969202, 2130969462,
        2130969698, 2130969700, 2130969939, 2130969942,
        2130969944
    };
    /**
     * Twelve ascending high-range values. The last three, 2130969551, 2130969553 and 2130969554,
     * also sit inside styleableAttrsT and styleableAttrsE2.
     */
    public static final int[] styleableAttrsR = {
        2130968662, 2130969013, 2130969058, 2130969059,
        2130969060, 2130969061, 2130969062, 2130969160,
        2130969523, 2130969551, 2130969553, 2130969554
    };
    public static final int[] styleableAttrsS = {
        16843072, 2130969228
    };
    /**
     * 22 values. Indexes 13 to 19 hold exactly the seven values of styleableAttrsE2 in the same
     * order, and indexes 20 and 21 hold the two values of styleableAttrsl4.
     */
    public static final int[] styleableAttrsT = {
        16843039, 16843040, 16843840, 2130968662,
        2130968678, 2130968679, 2130968680, 2130968681,
        2130968682, 2130968684, 2130968685, 2130968686,
        2130969124, 2130969383, 2130969384, 2130969387,
        2130969551, 2130969553, 2130969554, 2130969557,
        2130969669, 2130969672
    };
    public static final int[] styleableAttrsp0 = {
        2130968627
    };
    public static final int[] styleableAttrsq0 = {
        16843071, 16843072, 2130968737, 2130968739,
        2130968740, 2130968743, 2130968744, 2130968747,
        2130968913, 2130968914, 2130968916, 2130968917,
        2130968919
    };
    /**
     * 42 values: seven low-range values, then 35 high-range values in ascending order. The pair
     * held by styleableAttrsl4 sits at indexes 37 and 38.
     */
    public static final int[] styleableAttrss0 = {
        16842804, 16842901, 16842904, 16842923,
        16843039, 16843087, 16843237, 2130968771,
        2130968772, 2130968776, 2130968777, 2130968780,
        2130968781, 2130968782, 2130968784, 2130968785,
        2130968786, 2130968787, 2130968788, 2130968789,
        2130968790, 2130968795, 2130968796, 2130968797,
        2130968799, 2130968829, 2130968830, 2130968831,
        2130968832, 2130968833, 2130968834, 2130968835,
        2130969027, 2130969158, 2130969182, 2130969186,
        2130969634, 2130969669, 2130969672, 2130969702,
        2130969863, 2130969879
    };
    /**
     * Seven values. 2130969663 and 2130969721 are shared with styleableAttrsu3, which has only one
     * other value.
     */
    public static final int[] styleableAttrsh1 = {
        2130968770, 2130968791, 2130968792, 2130968793,
        2130969663, 2130969720, 2130969721
    };
    public static final int[] styleableAttrsp1 = {
        2130969203, 2130969205, 2130969206
    };
    public static final int[] styleableAttrsq1 = {
        2130968824, 2130968827
    };
    public static final int[] styleableAttrst1 = {
        2130968825, 2130969416, 2130969664
    };
    /**
     * 23 high-range values in ascending order, so valid indexes are 0 to 22.
     */
    public static final int[] styleableAttrsx1 = {
        2130968840, 2130968841, 2130968842, 2130968920,
        2130969043, 2130969044, 2130969045, 2130969046,
        2130969047, 2130969048, 2130969049, 2130969050,
        2130969057, 2130969120, 2130969431, 2130969643,
        2130969645, 2130969754, 2130969909, 2130969911,
        2130969912, 2130969919, 2130969925
    };
    public static final int[] styleableAttrsV1 = {
        2130969271, 2130969272
    };
    public static final int[] styleableAttrsY1 = {
        16843173, 16843551, 16844359, 2130968629,
        2130969257
    };
    public static final int[] styleableAttrsZ1 = {
        16843015, 2130968723, 2130968730, 2130968731
    };
    /**
     * 124 values. The first 27 are low-range, from 16842948 up to 16843840, and the remaining 97
     * are high-range and ascending. Most entries also occur in styleableAttrsd2 and
     * styleableAttrsK2.
     */
    public static final int[] styleableAttrsa2 = {
        16842948, 16842960, 16842972, 16842996,
        16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071,
        16843072, 16843551, 16843552, 16843553,
        16843554, 16843555, 16843556, 16843557,
        16843558, 16843559, 16843560, 16843701,
        16843702, 16843770, 16843840, 2130968632,
        2130968633, 2130968673, 2130968674, 2130968675,
        2130968761, 2130968902, 2130968903, 2130968987,
        2130969089, 2130969090, 2130969091, 2130969092,
        2130969093, 2130969094, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100,
        2130969101, 2130969103, 2130969104, 2130969105,
        2130969106, 2130969107, 2130969127, 2130969273,
        2130969274, 2130969275, 2130969276, 2130969277,
        2130969278, 2130969279, 2130969280, 2130969281,
        2130969282, 2130969283, 2130969284, 2130969285,
        2130969286, 2130969287, 2130969288, 2130969289,
        2130969290, 2130969291, 2130969292, 2130969293,
        2130969294, 2130969295, 2130969296, 2130969297,
        2130969298, 2130969299, 2130969300, 2130969301,
        2130969302, 2130969303, 2130969304, 2130969305,
        2130969306, 2130969307, 2130969308, 2130969309,
        2130969310, 2130969311, 2130969312, 2130969313,
        2130969314, 2130969315, 2130969316, 2130969317,
        2130969318, 2130969320, 2130969321, 2130969322,
        2130969323, 2130969324, 2130969325, 2130969326,
        2130969327, 2130969328, 2130969331, 2130969336,
        2130969512, 2130969513, 2130969566, 2130969580,
        2130969591, 2130969608, 2130969609, 2130969610,
        2130969947, 2130969949, 2130969951, 2130969988
    };
    /**
     * 115 values. 25 are low-range, ending with 16844091 and 16844092, and 90 are high-range. It
     * shares its long 2130969273 to 2130969328 stretch with styleableAttrsa2 and styleableAttrsd2.
     */
    public static final int[] styleableAttrsb2 = {
        16842948, 16842965, 16842966, 16842967,
        16842968, 16842969, 16842972, 16842996,
        16842997, 16842998, 16842999, 16843000,
        16843001, 16843002, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700,
        16843701, 16843702, 16843840, 16844091,
        16844092, 2130968673, 2130968674, 2130968675,
        2130968761, 2130968812, 2130968813, 2130968814,
        2130968815, 2130968816, 2130968899, 2130968902,
        2130968903, 2130969089, 2130969090, 2130969091,
        2130969092, 2130969093, 2130969094, 2130969095,
        2130969096, 2130969097, 2130969098, 2130969099,
        2130969100, 2130969101, 2130969103, 2130969104,
        2130969105, 2130969106, 2130969107, 2130969127,
        2130969265, 2130969273, 2130969274, 2130969275,
        2130969276, 2130969277, 2130969278, 2130969279,
        2130969280, 2130969281, 2130969282, 2130969283,
        2130969284, 2130969285, 2130969286, 2130969287,
        2130969288, 2130969289, 2130969290, 2130969291,
        2130969292, 2130969293, 2130969294, 2130969295,
        2130969296, 2130969297, 2130969298, 2130969299,
        2130969300, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307,
        2130969308, 2130969309, 2130969310, 2130969311,
        2130969312, 2130969313, 2130969314, 2130969315,
        2130969316, 2130969317, 2130969318, 2130969320,
        2130969321, 2130969322, 2130969323, 2130969324,
        2130969325, 2130969326, 2130969327, 2130969328,
        2130969331, 2130969332, 2130969336
    };
    public static final int[] styleableAttrsc2 = {
        2130968905, 2130969584
    };
    /**
     * 122 values: 29 low-range, including 16843189 and 16843190, which styleableAttrsa2 lacks,
     * then 93 high-range. Lengths differ from styleableAttrsa2 and styleableAttrsb2, so a position
     * taken from one of these arrays does not carry over to another.
     */
    public static final int[] styleableAttrsd2 = {
        16842948, 16842960, 16842972, 16842996,
        16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071,
        16843072, 16843189, 16843190, 16843551,
        16843552, 16843553, 16843554, 16843555,
        16843556, 16843557, 16843558, 16843559,
        16843560, 16843701, 16843702, 16843770,
        16843840, 2130968632, 2130968633, 2130968673,
        2130968674, 2130968675, 2130968761, 2130968898,
        2130968902, 2130968903, 2130968968, 2130968987,
        2130969089, 2130969090, 2130969091, 2130969092,
        2130969093, 2130969094, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100,
        2130969101, 2130969103, 2130969104, 2130969105,
        2130969106, 2130969107, 2130969127, 2130969273,
        2130969274, 2130969275, 2130969276, 2130969277,
        2130969278, 2130969279, 2130969280, 2130969281,
        2130969282, 2130969283, 2130969284, 2130969285,
        2130969286, 2130969287, 2130969288, 2130969289,
        2130969290, 2130969292, 2130969293, 2130969294,
        2130969295, 2130969296, 2130969297, 2130969298,
        2130969299, 2130969300, 2130969301, 2130969302,
        2130969303, 2130969304, 2130969305, 2130969306,
        2130969307, 2130969308, 2130969309, 2130969310,
        2130969311, 2130969312, 2130969313, 2130969315,
        2130969316, 2130969317, 2130969318, 2130969320,
        2130969321, 2130969322, 2130969323, 2130969324,
        2130969325, 2130969326, 2130969327, 2130969328,
        2130969331, 2130969336, 2130969512, 2130969513,
        2130969566, 2130969580, 2130969591, 2130969610,
        2130969949, 2130969951
    };
    public static final int[] styleableAttrse2 = {
        2130969256, 2130969752
    };
    /**
     * Seven values. Index 0 repeats the single value of styleableAttrsb, followed by six ascending
     * high-range values.
     */
    public static final int[] styleableAttrsf2 = {
        16842931, 2130969268, 2130969269, 2130969270,
        2130969319, 2130969329, 2130969330
    };
    public static final int[] styleableAttrsg2 = {
        2130968643, 2130968945, 2130968946, 2130968947,
        2130968948, 2130968949, 2130968950, 2130968952,
        2130968953, 2130968954, 2130969460
    };
    public static final int[] styleableAttrsh2 = {
        2130968640, 2130968641, 2130968670, 2130968848,
        2130968992, 2130969123, 2130969728, 2130969888
    };
    public static final int[] styleableAttrsi2 = {
        2130969013
    };
    public static final int[] styleableAttrsj2 = {
        2130968839, 2130969013, 2130969051, 2130969158,
        2130969702, 2130969715
    };
    public static final int[] styleableAttrsk2 = {
        2130968676, 2130968677
    };
    /**
     * 17 values: one low-range value at index 0, then 16 ascending high-range values. These
     * include 2130968662 and 2130968663, the last two elements of styleableAttrsQ8.
     */
    public static final int[] styleableAttrsn2 = {
        16842766, 2130968662, 2130968663, 2130968691,
        2130969013, 2130969027, 2130969063, 2130969064,
        2130969158, 2130969174, 2130969430, 2130969600,
        2130969634, 2130969669, 2130969672, 2130969702,
        2130969976
    };
    /**
     * Single element, equal to index 0 of styleableAttrsk2, whose second value is 2130968677.
     */
    public static final int[] styleableAttrso2 = {
        2130968676
    };
    public static final int[] styleableAttrsq2 = {
        2130969245, 2130969344
    };
    public static final int[] styleableAttrst2 = {
        2130969110, 2130969111, 2130969112, 2130969113,
        2130969114, 2130969115, 2130969116
    };
    public static final int[] styleableAttrsu2 = {
        16844082, 16844083, 16844095, 16844143,
        16844144, 2130969108, 2130969117, 2130969118,
        2130969119, 2130969957
    };
    public static final int[] styleableAttrsv2 = {
        16843017, 16843264, 2130969121
    };
    public static final int[] styleableAttrsz2 = {
        16842755, 16842960, 16842961
    };
    /**
     * Two values, 16842755 and 16842961, which are the first and last elements of styleableAttrsz2
     * without its middle value 16842960.
     */
    public static final int[] styleableAttrsA2 = {
        16842755, 16842961
    };
    /**
     * Twelve values, all in the low range, ascending from 16843165 to 16844051.
     */
    public static final int[] styleableAttrsB2 = {
        16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };
    public static final int[] styleableAttrsC2 = {
        16843173, 16844052
    };
    public static final int[] styleableAttrsD2 = {
        2130968631, 2130968687, 2130968710, 2130968921,
        2130968942, 2130969195, 2130969196, 2130969197,
        2130969198, 2130969548, 2130969636, 2130969638,
        2130969639, 2130969992
    };
    /**
     * Seven values that match, in the same order, indexes 13 through 19 of styleableAttrsT.
     */
    public static final int[] styleableAttrsE2 = {
        2130969383, 2130969384, 2130969387, 2130969551,
        2130969553, 2130969554, 2130969557
    };
    public static final int[] styleableAttrsF2 = {
        16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840,
        2130968944, 2130969122, 2130969512, 2130969514,
        2130969947, 2130969949, 2130969951
    };
    /**
     * 21 values. The first 16 equal those of styleableAttrsI2, in order, and only the last five
     * differ: here they are 2130969994 to 2130969998, while styleableAttrsI2 ends with 2130969993
     * to 2130969997.
     */
    public static final int[] styleableAttrsG2 = {
        16843551, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968944, 2130969122,
        2130969512, 2130969514, 2130969949, 2130969951,
        2130969994, 2130969995, 2130969996, 2130969997,
        2130969998
    };
    public static final int[] styleableAttrsH2 = {
        2130968944, 2130968987, 2130969122, 2130969254,
        2130969514, 2130969566, 2130969570, 2130969571,
        2130969572, 2130969573, 2130969722, 2130969949
    };
    public static final int[] styleableAttrsI2 = {
        16843551, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968944, 2130969122,
        2130969512, 2130969514, 2130969949, 2130969951,
        2130969993, 2130969994, 2130969995, 2130969996,
        2130969997
    };
    public static final int[] styleableAttrsJ2 = {
        2130969122, 2130969514, 2130969515, 2130969516,
        2130969538, 2130969540, 2130969541, 2130969953,
        2130969954, 2130969955, 2130969985, 2130969986,
        2130969987
    };
    /**
     * 76 values: nine low-range values at indexes 0 to 8, then 67 high-range values in ascending
     * order.
     */
    public static final int[] styleableAttrsK2 = {
        16842948, 16842996, 16842997, 16842999,
        16843000, 16843001, 16843002, 16843701,
        16843702, 2130968673, 2130968674, 2130968675,
        2130968761, 2130968902, 2130968903, 2130969127,
        2130969273, 2130969274, 2130969275, 2130969276,
        2130969277, 2130969278, 2130969279, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969284,
        2130969285, 2130969286, 2130969287, 2130969288,
        2130969289, 2130969290, 2130969291, 2130969292,
        2130969293, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969298, 2130969299, 2130969300,
        2130969301, 2130969302, 2130969303, 2130969304,
        2130969305, 2130969306, 2130969308, 2130969309,
        2130969310, 2130969311, 2130969312, 2130969313,
        2130969314, 2130969315, 2130969316, 2130969317,
        2130969318, 2130969320, 2130969321, 2130969322,
        2130969323, 2130969324, 2130969325, 2130969326,
        2130969327, 2130969328, 2130969331, 2130969336,
        2130969429, 2130969433, 2130969461, 2130969465
    };
    public static final int[] styleableAttrsL2 = {
        16842927, 16842948, 16843046, 16843047,
        16843048, 2130968974, 2130968980, 2130969453,
        2130969701
    };
    public static final int[] styleableAttrsM2 = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] styleableAttrsN2 = {
        2130969200, 2130969204
    };
    public static final int[] styleableAttrsO2 = {
        16843436, 16843437
    };
    public static final int[] styleableAttrsP2 = {
        2130968655, 2130968656, 2130968657, 2130968658
    };
    public static final int[] styleableAttrsU2 = {
        2130969388, 2130969389, 2130969390, 2130969391,
        2130969392, 2130969393
    };
    public static final int[] styleableAttrsV2 = {
        16843296, 16843916, 2130969717, 2130969718
    };
    /**
     * 21 values: six low-range values, then 15 ascending high-range values. It contains the
     * styleableAttrsl4 pair and the last two values of styleableAttrsQ8.
     */
    public static final int[] styleableAttrsa3 = {
        16842964, 16843191, 16843192, 16843193,
        16843194, 16843237, 2130968662, 2130968663,
        2130968930, 2130969013, 2130969181, 2130969183,
        2130969184, 2130969185, 2130969187, 2130969188,
        2130969634, 2130969669, 2130969672, 2130969756,
        2130969757
    };
    public static final int[] styleableAttrsu3 = {
        2130968769, 2130969663, 2130969721
    };
    public static final int[] styleableAttrsy3 = {
        16843277, 2130968957, 2130968959, 2130968960,
        2130968961, 2130969529, 2130969615, 2130970012,
        2130970013, 2130970014
    };
    public static final int[] styleableAttrsH3 = {
        16843191, 16843192, 16843193, 16843194,
        2130969226, 2130969238, 2130969239, 2130969246,
        2130969247, 2130969251
    };
    public static final int[] styleableAttrsS3 = {
        16843237, 2130968741, 2130968771, 2130968773,
        2130968774, 2130968775, 2130968776, 2130969634,
        2130969669, 2130969672, 2130969749, 2130969756,
        2130969757
    };
    /**
     * Three values. Dropping the middle one, 2130968760, gives styleableAttrsi4, and the last one
     * alone is styleableAttrsy6.
     */
    public static final int[] styleableAttrsd4 = {
        2130968730, 2130968760, 2130969977
    };
    public static final int[] styleableAttrsh4 = {
        2130968976, 2130968978, 2130968979, 2130968981,
        2130969262
    };
    public static final int[] styleableAttrsi4 = {
        2130968730, 2130969977
    };
    /**
     * Two values, 2130969669 and 2130969672. Both appear as a pair in styleableAttrsT,
     * styleableAttrss0, styleableAttrsn2, styleableAttrsa3, styleableAttrsS3, styleableAttrsP4,
     * styleableAttrsX5 and styleableAttrss7.
     */
    public static final int[] styleableAttrsl4 = {
        2130969669, 2130969672
    };
    /**
     * Three values. The last two, 16844159 and 2130969343, match the last two of styleableAttrss4;
     * the two arrays differ only at index 0.
     */
    public static final int[] styleableAttrso4 = {
        16843958, 16844159, 2130969343
    };
    public static final int[] styleableAttrss4 = {
        16842804, 16844159, 2130969343
    };
    public static final int[] styleableAttrsw4 = {
        2130968826, 2130969255
    };
    public static final int[] styleableAttrsx4 = {
        2130969362, 2130969364, 2130969523, 2130969768,
        2130969910
    };
    public static final int[] styleableAttrsD4 = {
        16842766, 16842960, 16843156, 16843230,
        16843231, 16843232
    };
    /**
     * 23 values: 13 low-range, then ten high-range values in ascending order.
     */
    public static final int[] styleableAttrsE4 = {
        16842754, 16842766, 16842960, 16843014,
        16843156, 16843230, 16843231, 16843233,
        16843234, 16843235, 16843236, 16843237,
        16843375, 2130968596, 2130968616, 2130968618,
        2130968630, 2130968906, 2130969187, 2130969188,
        2130969536, 2130969699, 2130969932
    };
    public static final int[] styleableAttrsF4 = {
        16842926, 16843052, 16843053, 16843054,
        16843055, 16843056, 16843057, 2130969599,
        2130969761
    };
    public static final int[] styleableAttrsG4 = {
        2130969466, 2130969467, 2130969468, 2130969469,
        2130969470, 2130969471
    };
    public static final int[] styleableAttrsH4b = {
        2130968632, 2130968633, 2130968987, 2130969511,
        2130969513, 2130969566, 2130969608, 2130969609,
        2130969610, 2130969949
    };
    public static final int[] styleableAttrsI4b = {
        2130969539, 2130969542
    };
    public static final int[] styleableAttrsJ4 = {
        2130968638, 2130968943, 2130969265, 2130969472,
        2130969512, 2130969703
    };
    public static final int[] styleableAttrsK4 = {
        2130968962, 2130969266
    };
    public static final int[] styleableAttrsL4 = {
        2130969813, 2130969814, 2130969815
    };
    public static final int[] styleableAttrsM4 = {
        16843093, 16843097, 16843173, 2130969382,
        2130969669
    };
    public static final int[] styleableAttrsN4 = {
        2130968662, 2130969013, 2130969224, 2130969225,
        2130969230, 2130969231, 2130969235, 2130969236,
        2130969237, 2130969249, 2130969250, 2130969251,
        2130969260, 2130969458
    };
    public static final int[] styleableAttrsO4 = {
        2130969142, 2130969233, 2130969459, 2130969551,
        2130969557
    };
    /**
     * 35 values: four low-range, then 31 high-range, with the styleableAttrsl4 pair at indexes 28
     * and 29.
     */
    public static final int[] styleableAttrsP4 = {
        16842931, 16842964, 16842973, 16843039,
        2130968694, 2130968978, 2130968979, 2130968999,
        2130969013, 2130969142, 2130969225, 2130969227,
        2130969229, 2130969230, 2130969231, 2130969232,
        2130969237, 2130969238, 2130969239, 2130969240,
        2130969241, 2130969242, 2130969243, 2130969244,
        2130969248, 2130969251, 2130969252, 2130969458,
        2130969669, 2130969672, 2130969762, 2130969763,
        2130969764, 2130969765, 2130969933
    };
    public static final int[] styleableAttrsx5 = {
        2130968822, 2130969812
    };
    /**
     * 19 high-range values in ascending order; valid indexes are 0 to 18.
     */
    public static final int[] styleableAttrsy5 = {
        2130968644, 2130968983, 2130968984, 2130968985,
        2130969342, 2130969425, 2130969432, 2130969517,
        2130969527, 2130969544, 2130969635, 2130969732,
        2130969733, 2130969734, 2130969735, 2130969736,
        2130969934, 2130969935, 2130969936
    };
    public static final int[] styleableAttrsz5 = {
        16843126, 16843465, 2130969546
    };
    public static final int[] styleableAttrsA5 = {
        2130969746
    };
    public static final int[] styleableAttrsB5 = {
        16842972, 16843551, 2130969307, 2130969512,
        2130969988
    };
    public static final int[] styleableAttrsC5 = {
        2130969416
    };
    public static final int[] styleableAttrsE5 = {
        2130969463, 2130969980
    };
    public static final int[] styleableAttrsF5 = {
        2130969550, 2130969556
    };
    /**
     * Twelve values: three low-range values, then nine high-range values in ascending order.
     */
    public static final int[] styleableAttrsG5 = {
        16842948, 16842987, 16842993, 2130969065,
        2130969066, 2130969067, 2130969068, 2130969069,
        2130969267, 2130969630, 2130969727, 2130969738
    };
    public static final int[] styleableAttrsH5 = {
        2130969209
    };
    public static final int[] styleableAttrsJ5 = {
        2130968683
    };
    /**
     * 17 values: four low-range values first, then 13 high-range values rising to 2130969989.
     */
    public static final int[] styleableAttrsL5 = {
        16842970, 16843039, 16843296, 16843364,
        2130968829, 2130968896, 2130968963, 2130969125,
        2130969189, 2130969263, 2130969611, 2130969612,
        2130969654, 2130969655, 2130969766, 2130969775,
        2130969989
    };
    public static final int[] styleableAttrsM5 = {
        2130968925, 2130968926, 2130968927, 2130968928,
        2130968929, 2130968931, 2130968932, 2130968933,
        2130968934, 2130968935
    };
    public static final int[] styleableAttrsX5 = {
        2130968913, 2130968914, 2130968915, 2130968916,
        2130968917, 2130968918, 2130968919, 2130969669,
        2130969672, 2130969756, 2130969757
    };
    /**
     * 22 values: five low-range values, then 17 ascending high-range values.
     */
    public static final int[] styleableAttrsh6 = {
        16842766, 16842788, 16843078, 16843486,
        16843487, 2130969128, 2130969129, 2130969258,
        2130969259, 2130969889, 2130969890, 2130969891,
        2130969892, 2130969893, 2130969897, 2130969898,
        2130969899, 2130969903, 2130969939, 2130969940,
        2130969941, 2130969943
    };
    public static final int[] styleableAttrsi6 = {
        2130969724, 2130969725, 2130969726
    };
    public static final int[] styleableAttrsj6 = {
        16843039, 2130968617, 2130968634, 2130968659,
        2130968662, 2130968663, 2130969013, 2130969426
    };
    public static final int[] styleableAttrss6 = {
        16842930, 16843126, 16843131, 16843362,
        2130969594
    };
    public static final int[] styleableAttrst6 = {
        16842960, 2130968904
    };
    /**
     * Same contents, in the same order, as styleableAttrsh. Arrays.equals on the two returns true,
     * while == does not.
     */
    public static final int[] styleableAttrsu6 = {
        16843036, 16843156, 16843157, 16843158,
        16843532, 16843533
    };
    public static final int[] styleableAttrsv6 = {
        16843161
    };
    public static final int[] styleableAttrsw6 = {
        2130968964
    };
    /**
     * Fourteen values: three low-range values, then eleven high-range values.
     */
    public static final int[] styleableAttrsx6 = {
        16843044, 16843045, 16843074, 2130969704,
        2130969731, 2130969778, 2130969779, 2130969781,
        2130969894, 2130969895, 2130969896, 2130969938,
        2130969945, 2130969946
    };
    public static final int[] styleableAttrsy6 = {
        2130969977
    };
    public static final int[] styleableAttrsA6 = {
        16842754, 16842994, 16843087
    };
    /**
     * 26 high-range values, ascending from 2130969782 to 2130969811.
     */
    public static final int[] styleableAttrsB6 = {
        2130969782, 2130969784, 2130969785, 2130969786,
        2130969787, 2130969788, 2130969789, 2130969790,
        2130969791, 2130969792, 2130969793, 2130969794,
        2130969795, 2130969796, 2130969797, 2130969798,
        2130969799, 2130969800, 2130969801, 2130969802,
        2130969803, 2130969804, 2130969806, 2130969808,
        2130969810, 2130969811
    };
    /**
     * Sixteen values: twelve low-range values, then four high-range values that all also appear in
     * styleableAttrsB.
     */
    public static final int[] styleableAttrsc7 = {
        16842901, 16842902, 16842903, 16842904,
        16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165,
        2130969109, 2130969118, 2130969816, 2130969873
    };
    public static final int[] styleableAttrsq7 = {
        2130969868
    };
    /**
     * 67 values, the third-largest array after styleableAttrsC and styleableAttrsa2. Seven
     * low-range values come first, then 60 high-range values in ascending order.
     */
    public static final int[] styleableAttrss7 = {
        16842766, 16842906, 16843039, 16843071,
        16843088, 16843095, 16843098, 2130968699,
        2130968700, 2130968701, 2130968702, 2130968703,
        2130968704, 2130968705, 2130968706, 2130968707,
        2130968708, 2130968709, 2130968936, 2130968937,
        2130968938, 2130968939, 2130968940, 2130968941,
        2130969019, 2130969020, 2130969021, 2130969022,
        2130969023, 2130969024, 2130969028, 2130969029,
        2130969030, 2130969031, 2130969032, 2130969034,
        2130969035, 2130969042, 2130969153, 2130969154,
        2130969155, 2130969156, 2130969163, 2130969164,
        2130969165, 2130969166, 2130969561, 2130969562,
        2130969563, 2130969564, 2130969565, 2130969581,
        2130969582, 2130969583, 2130969596, 2130969597,
        2130969598, 2130969669, 2130969672, 2130969741,
        2130969742, 2130969743, 2130969744, 2130969745,
        2130969772, 2130969773, 2130969774
    };
    public static final int[] styleableAttrsG8 = {
        16842804, 2130969025, 2130969026
    };
    /**
     * 30 values: two low-range values, then 28 high-range values, including the 2130968907 to
     * 2130968912 stretch shared with styleableAttrsa.
     */
    public static final int[] styleableAttrsK8 = {
        16842927, 16843072, 2130968724, 2130968837,
        2130968838, 2130968907, 2130968908, 2130968909,
        2130968910, 2130968911, 2130968912, 2130969361,
        2130969363, 2130969427, 2130969458, 2130969521,
        2130969522, 2130969594, 2130969767, 2130969769,
        2130969770, 2130969909, 2130969913, 2130969914,
        2130969915, 2130969916, 2130969917, 2130969918,
        2130969920, 2130969921
    };
    public static final int[] styleableAttrsL8 = {
        16842804, 16842904, 16842965, 16842998,
        16843071, 16843072, 16843087, 2130968662
    };
    public static final int[] styleableAttrsM8 = {
        16843552, 16843553, 16843554, 16843555,
        16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130969947
    };
    public static final int[] styleableAttrsN8 = {
        16842960, 2130968651, 2130968900, 2130968901,
        2130969003, 2130969266, 2130969509, 2130969566,
        2130969740, 2130969948, 2130969950
    };
    public static final int[] styleableAttrsO8 = {
        2130968904, 2130969624, 2130969625, 2130969626,
        2130969627
    };
    public static final int[] styleableAttrsP8 = {
        16842752, 16842970, 2130969552, 2130969555,
        2130969886
    };
    /**
     * Three values. The last two are the same pair that appears consecutively in styleableAttrsn2
     * and styleableAttrsa3.
     */
    public static final int[] styleableAttrsQ8 = {
        16842964, 2130968662, 2130968663
    };
    public static final int[] styleableAttrsR8 = {
        16842948
    };
    /**
     * Last array in the class. It holds three low-range values in ascending order.
     */
    public static final int[] styleableAttrsS8 = {
        16842960, 16842994, 16842995
    };
}
