package it.valladex.ui.test;

import it.valladex.ui.core.role.Styleable;

import jakarta.annotation.Nonnull;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;

import static org.apiguardian.api.API.Status.EXPERIMENTAL;
import static org.assertj.core.api.Assertions.assertThat;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for {@link Styleable}s.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PROTECTED, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class StyleableAssert
  {
    /** The {@link Styleable} under test. */
    @Nonnull
    protected final Styleable styleable;

    /*******************************************************************************************************************
     *
     * Asserts that the styles exactly match, in any order.
     *
     * @param   styles      the expected style IDs
     *
     ******************************************************************************************************************/
    public void withExactStyles (final @Nonnull String ... styles)
      {
        // Exact match in any order: a missing or extra style fails, and duplicates must match in
        // number. Returns void, so this ends the chain.
        assertThat(styleable.getStyles()).containsExactlyInAnyOrder(styles);
      }
  }
