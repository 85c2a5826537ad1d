/*
 * Tests ItemsAssert over items taken from a SimpleComposite, an Aggregate or a UserActionProvider.
 * Items are first checked by count or by names. After that, whole-sequence checks can run in any
 * order, or a cursor can take the items one at a time with withNextItemSatisfying. Once the cursor
 * has moved, the whole-sequence checks are expected to throw IllegalStateException. The items a
 * and b show "A" and "B", and because TestObject is a UserAction they can also serve as actions.
 */
package it.valladex.ui.test;

import it.valladex.role.Aggregate;
import it.valladex.role.SimpleComposite;
import it.valladex.ui.core.role.Displayable;
import it.valladex.ui.core.role.UserAction;
import it.valladex.ui.core.role.UserActionProvider;
import it.valladex.util.As;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.assertj.core.api.Assertions;
import org.junit.jupiter.api.Test;

import static it.valladex.ui.test.AsAssert.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/***********************************************************************************************************************
 *
 * Tests of the assertions on the items of composites, aggregates and action providers.
 *
 **********************************************************************************************************************/
class ItemsAssertTest
  {
    private final TestObject a = new TestObject("a", (Displayable)() -> "A");

    private final TestObject b = new TestObject("b", (Displayable)() -> "B");

    /**
     * The outer lambda is findChildren and the inner one is the Finder, which yields a then b.
     */
    private final TestObject composite = new TestObject("composite", (SimpleComposite<As>)() -> () -> List.of(a, b));

    @Test
    void withItemCount_checks_the_count_and_keeps_the_finder_order()
      {
        // Items come in finder order, so the first item shows "A" and the second "B"; a count of 3
        // fails against 2.
        assertThat(composite).hasCompositeOf(As.class).withItemCount(2)
                             .withNextItemSatisfying(i -> i.hasDisplayName("A"))
                             .withNextItemSatisfying(i -> i.hasDisplayName("B"));
        assertThatThrownBy(() -> assertThat(composite).hasCompositeOf(As.class).withItemCount(3))
                .isInstanceOf(AssertionError.class);
      }

    @Test
    void withExactItemNames_orders_the_items_as_the_given_names()
      {
        // getNames gives "a" and "b"; getByName maps "a" to a and every other name to b.
        final TestObject object = new TestObject("aggregate", new Aggregate<As>()
          {
            @Override
            public Collection<String> getNames()
              {
                return List.of("a", "b");
              }

            @Override
            public Optional<As> getByName (final String name)
              {
                return Optional.of(name.equals("a") ? a : b);
              }
          });

        // The names match in any order, but the items follow the order of the given names, so B
        // comes before A; "a" alone fails because "b" is missing.
        assertThat(object).hasAggregateOf(As.class).withExactItemNames("b", "a")
                          .withNextItemSatisfying(i -> i.hasDisplayName("B"))
                          .withNextItemSatisfying(i -> i.hasDisplayName("A"));
        assertThatThrownBy(() -> assertThat(object).hasAggregateOf(As.class).withExactItemNames("a"))
                .isInstanceOf(AssertionError.class);
      }

    @Test
    void withActionCount_checks_the_count_and_withAll_gets_an_array_of_actions()
      {
        final TestObject object = new TestObject("provider", (UserActionProvider)() -> List.of(a, b));

        // Declaring the parameter as UserAction[] selects the form of withAll that takes an array,
        // holding the actions in provider order.
        assertThat(object).hasUserActionProvider().withActionCount(2)
                          .withAll((UserAction[] actions) -> Assertions.assertThat(actions).containsExactly(a, b));
        assertThatThrownBy(() -> assertThat(object).hasUserActionProvider().withActionCount(1))
                .isInstanceOf(AssertionError.class);
      }

    @Test
    void items_are_checked_whole_before_being_consumed_one_by_one()
      {
        // Kept in a variable so the same assertion can be reused after the chain below.
        final ItemsAssert<As> items = assertThat(composite).hasCompositeOf(As.class).withItemCount(2);
        final List<As> seen = new ArrayList<>();

        // Whole-sequence checks may repeat before the cursor moves; withEachItem hands each item
        // to seen, in order.
        items.withEachItem(seen::add)
             .withEachItemSatisfying(i -> i.hasDisplayable())
             .withAll(all -> Assertions.assertThat(all).containsExactly(a, b))
             .withNextItemSatisfying(i -> i.hasDisplayName("A"))
             .withNextItemSatisfying(i -> i.hasDisplayName("B"));
        Assertions.assertThat(seen).containsExactly(a, b);
        // Every item must show "A", but b shows "B", so this fails.
        assertThatThrownBy(() -> items.withEachItemSatisfying(i -> i.hasDisplayName("A")))
                .isInstanceOf(AssertionError.class);
        // The chain above did not move the cursor of items, so its next item is still a, and "B"
        // fails.
        assertThatThrownBy(() -> items.withNextItemSatisfying(i -> i.hasDisplayName("B")))
                .isInstanceOf(AssertionError.class);

        final ItemsAssert<As> rest = items.withNextItemSatisfying(i -> i.hasDisplayName("A"));
        // rest has taken one item, so whole-sequence checks are expected to be refused as misuse,
        // not reported as assertion failures.
        assertThatThrownBy(() -> rest.withEachItem(i -> {})).isInstanceOf(IllegalStateException.class);
        assertThatThrownBy(() -> rest.withEachItemSatisfying(i -> {})).isInstanceOf(IllegalStateException.class);
        assertThatThrownBy(() -> rest.withAll(all -> {})).isInstanceOf(IllegalStateException.class);
      }
  }
