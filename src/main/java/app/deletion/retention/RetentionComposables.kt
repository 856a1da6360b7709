package app.deletion.retention

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import fr.melrovik.app.R
import app.theme.AppColors
import app.theme.Typography as AppTypography

/**
 * Container for the composable lambdas used by the retention content.
 */
internal object RetentionComposables {

    /**
     * Content for the scrollable area of the retention screen.
     * Contains the title and retention description text.
     */
    val ScrollableContentLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            titleText(text = stringResource(R.string.deletion_retention_title))
            
            // Description
            Text(
                text = stringResource(R.string.deletion_retention_description),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 16.dp),
                color = AppColors.titleText,
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium
            )
        }
    }
    
    /**
     * Content for the benefits area of the retention screen.
     * Renders all benefit items from the benefits list.
     */
    val BenefitsLambda: @Composable ColumnScope.() -> Unit = {
        benefits.forEach { benefit ->
            RenderBenefitItem(benefit = benefit)
        }
    }
    
    /**
     * Preview of the first benefit item.
     */
    val PreviewLambda: @Composable () -> Unit = {
        RenderBenefitItem(benefit = benefits[0])
    }
    
    /**
     * Preview of the whole retention content.
     */
    val EmptyPreviewLambda: @Composable () -> Unit = {
        // Show the actual content of the retention screen
        ADRetentionContent()
    }
}
