package it.valladex.ui.test;

import it.valladex.role.SimpleComposite;
import it.valladex.util.As;

import jakarta.annotation.Nonnull;

import java.util.List;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import org.apiguardian.api.API;

import static org.apiguardian.api.API.Status.EXPERIMENTAL;
import static org.assertj.core.api.Assertions.assertThat;

/***********************************************************************************************************************
 *
 * An AssertJ-like assertions framework for {@link SimpleComposite}s.
 *
 **********************************************************************************************************************/
@RequiredArgsConstructor(access = AccessLevel.PROTECTED, staticName = "of") @ToString
@API(status = EXPERIMENTAL)
public class CompositeAssert<T extends As>
  {
    /** The type of the roles contained in the composite. */
    @Nonnull
    protected final Class<T> compositeType;

    /** The {@link SimpleComposite} under test. */
    @Nonnull
    protected final SimpleComposite<T> composite;

    /*******************************************************************************************************************
     *
     * Asserts that the count of children match. Also collects them in an {@link ItemsAssert}.
     *
     * @param   count       the expected number of children
     * @return              the assertion object
     *
     ******************************************************************************************************************/
    @Nonnull
    public ItemsAssert<T> withItemCount (final int count)
      {
        // The children are fetched once, so the count checked and the list handed on are the same
        // results.
        final List<T> children = composite.findChildren().results();
        assertThat(children).hasSize(count);

        // Items keep the finder's result order, which withNextItemSatisfying() follows.
        return ItemsAssert.of(compositeType, children);
      }
  }
