/**
 * This Java Module contains utility test classes for the module {@code it.valladex.ui.core}.
 *
 **********************************************************************************************************************/
module it.valladex.ui.test
  {
    // Lombok is needed only at compile time, so it is not required at run time.
    requires static lombok;
    requires jakarta.annotation;
    requires org.assertj.core;
    requires org.mockito;
    requires org.apiguardian.api;
    requires spring.core;
    requires it.valladex.util;
    requires it.valladex.role;
    requires it.valladex.ui.core;
    exports it.valladex.ui.test;
  }
