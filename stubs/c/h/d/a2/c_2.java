// Stand-in for the IronSource ad SDK's error type.
package c.h.d.a2;

public class c_2 {
}
