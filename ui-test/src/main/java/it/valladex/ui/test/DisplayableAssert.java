package it.valladex.ui.test;

import it.valladex.ui.core.role.Displayable;

import jakarta.annotation.Nonnull;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;
import org.springframework.util.function.ThrowingSupplier;

import static org.apiguardian.api.API.Status.EXPERIMENTAL;
import static org.assertj.core.api.Assertions.assertThat;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for {@link Displayable}s.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PROTECTED, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class DisplayableAssert
  {
    /** The {@link Displayable} under test. */
    @Nonnull
    protected final Displayable displayable;

    /*******************************************************************************************************************
     *
     * Asserts that the display name matches the one provided by the given supplier.
     *
     * @param   displayName the supplier of the expected display name
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public DisplayableAssert withDisplayName (final @Nonnull ThrowingSupplier<String> displayName)
      {
        // The supplier is called exactly once, at this point. Spring's ThrowingSupplier.get()
        // rethrows a checked exception wrapped in a RuntimeException, so a failing supplier errors
        // the test instead of failing the assertion.
        return withDisplayName(displayName.get());
      }

    /*******************************************************************************************************************
     *
     * Asserts that the display name matches.
     *
     * @param   displayName the expected display name
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public DisplayableAssert withDisplayName (final @Nonnull String displayName)
      {
        // Exact equals() comparison: case and whitespace must match.
        assertThat(displayable.getDisplayName()).isEqualTo(displayName);
        // Returns the same instance so further checks can be chained.
        return this;
      }
  }
