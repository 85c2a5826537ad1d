package it.valladex.util;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

/***********************************************************************************************************************
 *
 * An immutable pair of values, equal to another pair with equal values.
 *
 * @param   <A>     the type of the first value
 * @param   <B>     the type of the second value
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(staticName = "of") @EqualsAndHashCode
public final class Pair<A, B>
  {
    /** The first value. */
    public final A a;

    /** The second value. */
    public final B b;
  }
